package com.selravia.outman.net

import com.selravia.business_manager.models.RespModel
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.SubmitableClass
import com.selravia.business_manager.utils.toSubmitableClass
import java.lang.reflect.Type
import okhttp3.b0
import okhttp3.z
import retrofit2.h
import retrofit2.s

class EnvelopeConverterFactory : h.a() {

  val logTag: String = "EnvelopConverterFactory"

  override fun c(
    type: Type?, annotations: Array<Annotation>?,
    methodAnnotations: Array<Annotation>?, retrofit: s
  ): h<*, z> {

    // Request bodies are serialised as SubmitableClass wrapped around the declared type.
    val tt = com.google.gson.s.a.getParameterized(SubmitableClass::class.java, type)
    val gcvt = retrofit.e<Any>(this, tt.type, annotations, methodAnnotations)
    return RequestBodyConverter(gcvt)
  }

  override fun d(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: s
  ): h<b0, *> {
    // Response bodies are parsed as a RespModel envelope around the declared type.
    val tt = com.google.gson.s.a.getParameterized(RespModel::class.java, type)
    val rt = retrofit.f<RespModel<Any>>(this, tt.type, annotations)
    return ResponseBodyConverter(rt, type)

  }

  inner class RequestBodyConverter(private val delegate: h<Any, z>) :
    h<Any, z> {

    override fun a(value: Any): z {
      LogUtils.d(logTag, "convert:$value")

      val submitableValue = value.toSubmitableClass()
      return delegate.a(submitableValue)!!
    }
  }

  inner class ResponseBodyConverter(
    private val delegate: h<b0, RespModel<Any>>,
    private val type: Type
  ) : h<b0, Any?> {

    override fun a(value: b0): Any? {
      val envelope = delegate.a(value)!!
      val code = envelope.code
      // Only code "0" counts as success. A code that is not an integer makes toInt throw
      // NumberFormatException instead of CodeException.
      if (code != "0") {
        LogUtils.d("response", envelope.toString())
        throw CodeException(code.toInt(), envelope.msg)
      }

      // For String calls with null data, the marker "RESPONSE_OK" is returned, so callers never
      // get null.
      if (type == object : com.google.gson.s.a<String>() {}.type && envelope.data == null) {
        LogUtils.d("response", envelope.toString())
        return "RESPONSE_OK"
      } else if (envelope.data == null) {
        LogUtils.d("response", envelope.toString())

        val tt = com.google.gson.s.a.get(type)
        // Null data otherwise yields a fresh instance of the raw type, which needs a public
        // no-argument constructor or newInstance throws.
        return tt.rawType.newInstance()
      } else {
        return envelope.data
      }
    }
  }
}
