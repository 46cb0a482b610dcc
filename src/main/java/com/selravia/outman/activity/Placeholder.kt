/*
 * Declares an empty class that has no members, state or behaviour.
 */
package com.selravia.outman.activity

class Placeholder
