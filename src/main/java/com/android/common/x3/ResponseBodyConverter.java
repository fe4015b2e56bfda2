/*
 * Deserializes a response body with the given Gson adapter and treats a BaseResponse carrying code
 * "401" or "702" as a session failure. Otherwise it requires that the JSON document was read to
 * its end before returning the result. The body is closed whether conversion succeeds or throws.
 */
package com.android.common.x3;

import com.android.common.e4.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.http.Exception.TokenExpiredException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      T result = adapter.read(jsonReader);
      // an expired or invalid session ends the login and is reported as a token error
      if (result instanceof BaseResponse) {
        String code = ((BaseResponse) result).getCode();
        // Codes "401" and "702" clear the session before the exception is thrown.
        if ("401".equals(code) || "702".equals(code)) {

          UserManager.getInstance().clearSession();

          throw new TokenExpiredException();
        }
      }
      // This check comes after the code check, so a bad-session response with trailing data still
      // raises TokenExpiredException. Text after the first value, as in two concatenated objects,
      // raises JsonIOException.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
