/*
 * Names the known server base URLs; toString yields the URL itself, so an entry can stand in as a
 * string.
 */
package com.selravia.outman.net

enum class ServerIp private constructor(val ip: String) {
    DEV("http://192.168.16.188:9093/"),
    TEST("http://192.168.16.199:9093/"),
    PRO("https://api.service.example/V1.1/"),
    PRE("https://pre.service.example/"),
    XXX("http://192.168.17.225:9093/");

    override fun toString(): String {
        return ip
    }
}
