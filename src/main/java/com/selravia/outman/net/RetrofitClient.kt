package com.selravia.outman.net

import com.selravia.App
import com.selravia.business_manager.utils.parseHostAndPort
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.d
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.x
import retrofit2.adapter.rxjava2.g
import retrofit2.s

class RetrofitClient private constructor() {
  private val timeout = 60

  lateinit var retrofit: s

  private lateinit var apiService: ApiService

  companion object {

    private var baseUrl: String = ServerIp.TEST.toString()
    private var ipChanged = false
    private var savedIp: String = switchToPro()

    // Base URL handed to Retrofit; always switches to the production server first
    val currentBaseUrl: String
      get() = switchToPro()

    /**
     * Java callers get a static getter. Each read goes through the singleton, so a rebuild in
     * initRetrofit reaches callers on their next access.
     */
    @JvmStatic
    val apiService: ApiService
      get() = getSingleton().apiService

    fun switchToPro(): String {
      baseUrl = "https://api.service.example/V1.1/"
      return baseUrl
    }


    fun getSingleton(): RetrofitClient {
      return SingletonHolder.instance
    }

    fun consumeIpChanged(): Boolean {
      ipChanged = false
      return ipChanged
    }

    /**
     * Blank input is ignored. Input starting with "http" in any case is stored exactly as given.
     */
    fun updateServerIp(value: String) {
      if (value.isBlank()) {
        return
      }

      val ctx = App.getInstance()
      val file = ctx.lastIpFile

      val tmp = value.toLowerCase()

      when (tmp.startsWith("http")) {
        true -> {
          savedIp = value
          file.writeText(savedIp)

          getSingleton().initRetrofit()
        }
        else -> {
          val (host, port) = parseHostAndPort(value)
          val parts = host.split(".")
          if (parts.size != 4) {
            // Rejected input leaves savedIp and the file untouched and skips the rebuild.
            return
          }
          for (i in parts) {
            val n = i.toIntOrNull()
            if (n == null || n > 255) {
              return
            }
          }

          savedIp = "http://$host:$port/"
          // The address is written to the file before the client is rebuilt.
          file.writeText(savedIp)

          getSingleton().initRetrofit()
        }
      }
    }
  }

  fun initRetrofit() {
    retrofit = s.b()
        .b(EnvelopeConverterFactory())
        .b(retrofit2.x.a.a.f())
        .a(g.d())
        .c(currentBaseUrl)
        .g(clientBuilder.c())
        .e()
    apiService = retrofit.b(ApiService::class.java)
  }

  private var clientBuilder = x.a()

  /**
   * JVM class initialisation creates the instance once, on the first getSingleton call, even when
   * first calls run concurrently.
   */
  private object SingletonHolder {
    val instance = RetrofitClient()
  }

  /**
   * This block must stay below clientBuilder. Initialisers run in source order, so clientBuilder
   * would otherwise still be unset here.
   */
  init {
    clientBuilder.a(HeaderInterceptor())

    val logInterceptor = d.e()
        .q(consumeIpChanged())
        .t(Level.BASIC)
        .p(4)
        .r("Request")
        .s("Response")
        .g(true)
        .h(Executors.newSingleThreadExecutor())
        .f()

    clientBuilder.a(logInterceptor)
    // Both timeouts use the 60-second value.
    clientBuilder.L(timeout.toLong(), TimeUnit.SECONDS)
    clientBuilder.d(timeout.toLong(), TimeUnit.SECONDS)

    initRetrofit()
  }
}
