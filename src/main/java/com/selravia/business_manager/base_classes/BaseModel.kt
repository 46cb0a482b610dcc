package com.selravia.business_manager.base_classes

/**
 * Common superclass of the server models.
 */
open class BaseModel
