// Stand-in for drake Net (not served here): the converter interface (Java, so that its result type is a
// platform type: Kotlin callers both override it returning R? and cast its result to T). DEFAULT gives String,
// ByteArray, Response and File (a download) results and raises the HTTP-status exceptions; any other type is
// a ConvertException, which converters for beans catch and handle themselves.
package com.drake.net.convert;

import com.drake.net.exception.ConvertException;
import com.drake.net.exception.RequestParamsException;
import com.drake.net.exception.ServerResponseException;
import com.drake.net.utils.ResponseUtilsKt;
import java.io.File;
import java.lang.reflect.Type;
import okhttp3.Response;
import okhttp3.ResponseBody;

public interface NetConverter {

    <R> R onConvert(Type succeed, Response response) throws Throwable;

    NetConverter DEFAULT = new NetConverter() {
        @SuppressWarnings("unchecked")
        @Override
        public <R> R onConvert(Type succeed, Response response) throws Throwable {
            int code = response.code();
            if (code >= 200 && code <= 299) {
                ResponseBody body = response.body();
                if (succeed == String.class) return body == null ? null : (R) body.string();
                if (succeed == byte[].class) return body == null ? null : (R) body.bytes();
                if (succeed == Response.class) return (R) response;
                if (succeed == File.class) return (R) ResponseUtilsKt.file(response);
                throw new ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT", null, null);
            }
            if (code >= 400 && code <= 499) throw new RequestParamsException(response, String.valueOf(code), null, null);
            if (code >= 500) throw new ServerResponseException(response, String.valueOf(code), null, null);
            throw new ConvertException(response, "Http status code not within range", null, null);
        }
    };
}
