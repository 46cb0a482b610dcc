package com.selravia.outman.net

import com.liulishuo.filedownloader.connection.FileDownloadConnection
import com.liulishuo.filedownloader.util.FileDownloadHelper
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * FileDownloader connection over OkHttp: one GET (or the method FileDownloader asks for) per
 * connection, its body streamed to the downloader.
 */
class OkHttpConnection(url: String, private val client: OkHttpClient) : FileDownloadConnection {

    private val requestBuilder: Request.Builder = Request.Builder().url(url)
    private var request: Request? = null
    private var response: Response? = null

    override fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }

    // The range header is added by FileDownloader itself.
    override fun dispatchAddResumeOffset(etag: String?, offset: Long): Boolean = false

    override fun getInputStream(): InputStream =
        response?.body()?.byteStream() ?: throw IOException("No response body")

    override fun getRequestHeaderFields(): Map<String, List<String>> =
        (request ?: requestBuilder.build()).headers().toMultimap()

    override fun getResponseHeaderFields(): Map<String, List<String>>? = response?.headers()?.toMultimap()

    override fun getResponseHeaderField(name: String): String? = response?.header(name)

    override fun setRequestMethod(method: String): Boolean {
        requestBuilder.method(method, null)
        return true
    }

    override fun execute() {
        val built = requestBuilder.build()
        request = built
        response = client.newCall(built).execute()
    }

    override fun getResponseCode(): Int =
        response?.code() ?: throw IllegalStateException("Request not executed")

    override fun ending() {
        request = null
        response?.close()
        response = null
    }

    /**
     * Builds the client once, from the builder the app configured, and opens a connection per url.
     */
    class Creator(private val builder: OkHttpClient.Builder) : FileDownloadHelper.ConnectionCreator {
        private val client: OkHttpClient by lazy { builder.build() }

        override fun create(url: String): FileDownloadConnection = OkHttpConnection(url, client)
    }
}
