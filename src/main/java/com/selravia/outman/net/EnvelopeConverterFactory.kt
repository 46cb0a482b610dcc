/*
 * Wraps Retrofit bodies in a shared envelope. Outgoing values become a SubmitableClass before the
 * next converter serializes them. Incoming JSON is parsed as RespModel of the declared type and
 * then unwrapped. A nonzero code becomes a CodeException, and a missing payload becomes a
 * placeholder instead of null.
 */
package com.selravia.outman.net

import com.selravia.business_manager.models.RespModel
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.SubmitableClass
import com.selravia.business_manager.utils.toSubmitableClass
import java.lang.reflect.Type
import okhttp3.ResponseBody
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

class EnvelopeConverterFactory : Converter.Factory() {

  val logTag: String = "EnvelopConverterFactory"

  override fun requestBodyConverter(
    type: Type?, annotations: Array<Annotation>?,
    methodAnnotations: Array<Annotation>?, retrofit: Retrofit
  ): Converter<*, RequestBody> {

    // Asks the next factory for a converter of SubmitableClass parameterized by the declared type,
    // so the delegate receives the wrapped value.
    val tt = com.google.gson.reflect.TypeToken.getParameterized(SubmitableClass::class.java, type)
    val gcvt = retrofit.nextRequestBodyConverter<Any>(this, tt.type, annotations, methodAnnotations)
    return RequestBodyConverter(gcvt)
  }

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *> {
    // Parses the body as RespModel of the declared type; for example, a declared User is read as
    // RespModel<User>, and the outer converter then strips the envelope.
    val tt = com.google.gson.reflect.TypeToken.getParameterized(RespModel::class.java, type)
    val rt = retrofit.nextResponseBodyConverter<RespModel<Any>>(this, tt.type, annotations)
    return ResponseBodyConverter(rt, type)

  }

  inner class RequestBodyConverter(private val delegate: Converter<Any, RequestBody>) :
    Converter<Any, RequestBody> {

    override fun convert(value: Any): RequestBody {
      LogUtils.d(logTag, "convert:$value")

      val submitableValue = value.toSubmitableClass<Any>()
      return delegate.convert(submitableValue)!!
    }
  }

  inner class ResponseBodyConverter(
    private val delegate: Converter<ResponseBody, RespModel<Any>>,
    private val type: Type
  ) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? {
      val envelope = delegate.convert(value)!!
      val code = envelope.code
      // Any code other than the string "0" is a failure, and its message becomes the exception
      // text.
      if (code != "0") {
        LogUtils.d("response", envelope.toString())
        throw CodeException(code.toInt(), envelope.msg)
      }

      // Empty data for a String call returns the marker "RESPONSE_OK". For any other type it
      // returns a fresh instance of the raw class, made with its no-argument constructor.
      if (type == object : com.google.gson.reflect.TypeToken<String>() {}.type && envelope.data == null) {
        LogUtils.d("response", envelope.toString())
        return "RESPONSE_OK"
      } else if (envelope.data == null) {
        LogUtils.d("response", envelope.toString())

        val tt = com.google.gson.reflect.TypeToken.get(type)
        return tt.rawType.newInstance()
      } else {
        return envelope.data
      }
    }
  }
}
