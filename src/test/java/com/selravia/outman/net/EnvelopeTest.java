/*
 * Checks the envelope converters by asking a Retrofit instance for them directly, without any
 * network call. The answer helper feeds a JSON body through the response converter for a given
 * type. The paging test serializes a map through the request converter and inspects the written
 * bytes. The envelope factory is added before Gson, so Retrofit offers it every type first and
 * Gson handles only the inner value.
 */
package com.selravia.outman.net;

import com.selravia.outman.models.UserModel;

import org.junit.Test;
import com.selravia.testing.AppTest;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The envelope every request and answer travels in (EnvelopeConverterFactory). */
public class EnvelopeTest extends AppTest {
    /**
     * The base URL is needed only to build Retrofit; no request is ever sent, and factory order
     * decides which converter wins.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(new EnvelopeConverterFactory())
            .addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Looks up the converter Retrofit would choose for this type with no annotations, then runs it
     * on a JSON body.
     */
    private Object answer(java.lang.reflect.Type type, String json) throws Exception {
        Converter<ResponseBody, ?> c = retrofit.responseBodyConverter(type, new Annotation[0]);
        return c.convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void answers() throws Exception {
        // A code of "0" unwraps the inner data object into the model.
        UserModel user = (UserModel) answer(UserModel.class, "{\"code\":\"0\",\"data\":{\"mobile\":\"138\"}}");
        assertEquals("138", user.getMobile());
        // For a String return type with null data, the result is a fixed marker string rather than
        // null.
        assertEquals("RESPONSE_OK", answer(String.class, "{\"code\":\"0\",\"data\":null}"));
        // With data absent altogether, the result is still a non-null model rather than null.
        assertNotNull(answer(UserModel.class, "{\"code\":\"0\"}"));
        try {
            // A non-zero code surfaces as CodeException, with the string code parsed to an int and
            // msg used as the message.
            answer(UserModel.class, "{\"code\":\"401\",\"msg\":\"expired\"}");
            fail();
        } catch (CodeException e) {
            assertEquals(401, e.getCode());
            assertEquals("expired", e.getMessage());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestsAreWrappedWithPaging() throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("mobile", "138");
        // The cast is needed because requestBodyConverter returns a wildcard converter; that is
        // what the unchecked suppression covers.
        Converter<Object, RequestBody> c = (Converter<Object, RequestBody>)
                retrofit.requestBodyConverter(Map.class, new Annotation[0], new Annotation[0]);
        Buffer out = new Buffer();
        c.convert(body).writeTo(out);
        String json = out.readUtf8();
        // The contains checks avoid depending on field order: the map must end up nested under
        // data, beside paging of page 1 and 30 per page.
        assertTrue(json, json.contains("\"pageNumber\":1") && json.contains("\"pageSize\":30")
                && json.contains("\"data\":{\"mobile\":\"138\"}"));
    }
}
