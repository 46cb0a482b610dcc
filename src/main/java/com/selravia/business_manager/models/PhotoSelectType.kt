package com.selravia.business_manager.models

/**
 * How pictures are picked, as the image helper's pickImages reads it: 3 takes a photo with the
 * camera, 2 lets the user choose camera or album.
 */
enum class PhotoSelectType(val type: Int) {
    CAMERA(3),
    SELECT(2)
}
