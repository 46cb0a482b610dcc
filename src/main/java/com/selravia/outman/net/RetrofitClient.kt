/*
 * Holds one Retrofit instance and its ApiService behind a lazily created singleton, pointed at a
 * base URL kept in the app's last-IP file. updateServerIp writes a new address to that file and
 * rebuilds Retrofit on the same OkHttp builder. Later calls to any of the service accessors then
 * get a service for the new host.
 */
package com.selravia.outman.net

import com.selravia.App
import com.selravia.business_manager.utils.parseHostAndPort
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor() {
  private val timeout = 60

  lateinit var retrofit: Retrofit

  private lateinit var apiService: ApiService

  companion object {

    /**
     * After companion setup this holds the test URL only when a saved address exists; otherwise
     * switchToPro has already replaced it with production.
     */
    var baseUrl: String = ServerIp.TEST.toString()
    private var ipChanged = false
    // The address saved at login (App's lastIP file) once one is set, production otherwise.
    private var savedIp: String = App.getInstance()?.lastIpFile?.readText()?.trim().orEmpty().ifEmpty { switchToPro() }

    fun getSavedIp(): String = savedIp

    // Base URL handed to Retrofit: the saved address
    val currentBaseUrl: String
      get() = savedIp.also { baseUrl = it }

    @JvmStatic
    val apiService: ApiService
      @JvmName("apiServiceValue") get() = getSingleton().apiService

    // The same service under the other names the screens call it by.
    @JvmStatic
    fun getApiService(): ApiService = getSingleton().apiService

    @JvmStatic
    fun apiService(): ApiService = getApiService()

    @JvmStatic
    fun apiService2(): ApiService = getApiService()

    @JvmStatic
    fun getApi(): ApiService = getApiService()

    @JvmStatic
    fun api(): ApiService = getApiService()

    @JvmStatic
    fun getInstance(): ApiService = getApiService()

    @JvmStatic
    fun instance(): ApiService = getApiService()

    val api: ApiService
      @JvmName("apiValue") get() = getApiService()

    val instance: ApiService
      @JvmName("instanceValue") get() = getApiService()

    val INSTANCE: ApiService
      get() = getApiService()

    fun switchToPro(): String {
      baseUrl = "https://api.service.example/V1.1/"
      return baseUrl
    }


    fun getSingleton(): RetrofitClient {
      return SingletonHolder.instance
    }

    /**
     * Returns the flag and clears it, so each true is reported once.
     */
    fun consumeIpChanged(): Boolean {
      return ipChanged.also { ipChanged = false }
    }

    fun updateServerIp(value: String) {
      if (value.isBlank()) {
        return
      }

      val ctx = App.getInstance()
      val file = ctx.lastIpFile

      // This lowercase copy is used only for the scheme test; the stored value keeps its original
      // case.
      val tmp = value.toLowerCase()

      when (tmp.startsWith("http")) {
        true -> {
          savedIp = value
          file.writeText(savedIp)

          getSingleton().initRetrofit()
        }
        else -> {
          // A value without a scheme must be a dotted IPv4 host with exactly four parts, each
          // parsing as an integer no greater than 255; otherwise the call returns and nothing
          // changes.
          val (host, port) = parseHostAndPort(value)
          val parts = host.split(".")
          if (parts.size != 4) {
            return
          }
          for (i in parts) {
            val n = i.toIntOrNull()
            if (n == null || n > 255) {
              return
            }
          }

          savedIp = "http://$host:$port/"
          file.writeText(savedIp)

          getSingleton().initRetrofit()
        }
      }
    }
  }

  /**
   * EnvelopeConverterFactory is registered before Gson so it is asked first; it hands off to Gson
   * through the next-converter lookup.
   */
  fun initRetrofit() {
    retrofit = Retrofit.Builder()
        .addConverterFactory(EnvelopeConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(currentBaseUrl)
        .client(clientBuilder.build())
        .build()
    apiService = retrofit.create(ApiService::class.java)
  }

  private var clientBuilder = OkHttpClient.Builder()

  private object SingletonHolder {
    val instance = RetrofitClient()
  }

  /**
   * This block runs after clientBuilder is initialized because initializers execute in textual
   * order; moving it above that declaration would leave the builder null here.
   */
  init {
    clientBuilder.addInterceptor(HeaderInterceptor())

    val logInterceptor = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.BASIC)

    clientBuilder.addInterceptor(logInterceptor)
    clientBuilder.readTimeout(timeout.toLong(), TimeUnit.SECONDS)
    clientBuilder.connectTimeout(timeout.toLong(), TimeUnit.SECONDS)

    initRetrofit()
  }
}
