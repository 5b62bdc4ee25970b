/*
 * Builds Retrofit clients for WebService against WebConstant.SERVER_URL, using OkHttp with fixed
 * timeouts, Gson from GsonFactory, basic logging and a custom error handler. Each call to
 * getInstance creates a new client, adapter and service.
 */
package com.torlavel.network;

import com.torlavel.utill.LogUtil;
import com.squareup.okhttp.OkHttpClient;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class WebServiceFactory {

	public static WebService service;
	
	// Builds a new service on every call.
	public static WebService getInstance(){
		final OkHttpClient okHttpClient = new OkHttpClient();
		okHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
		okHttpClient.setConnectTimeout(61, TimeUnit.SECONDS);
		
		RestAdapter.Builder adapterBuilder = new RestAdapter.Builder()
		.setEndpoint(WebConstant.SERVER_URL)
		.setLogLevel(RestAdapter.LogLevel.BASIC)
		.setClient(new OkClient(okHttpClient))
		.setErrorHandler(new MyErrorHandler())
		.setLog(new RestAdapter.Log() {
			@Override
			public void log(String msg) {
				// Credentials travel as query parameters; keep them out of the log.
				LogUtil.info("retro", ("" + msg).replaceAll("(?i)(Password|authtokenKey)=[^&\\s]*", "$1=***"));
			}
		});
	
		adapterBuilder.setConverter(new GsonConverter(GsonFactory.getConfiguredGson()));
		final RestAdapter restAdapter = adapterBuilder.build();
		return restAdapter.create(WebService.class);
	}

	public static class MyErrorHandler implements ErrorHandler {
			/**
			 * Network errors become a SocketTimeoutException when the cause is a timeout and a
			 * ConnectException otherwise, each with a user-facing message. Other errors, such as
			 * HTTP error statuses, pass through unchanged.
			 */
			@Override public Throwable handleError(RetrofitError cause) {
				if(cause.isNetworkError()){
					if (cause.getCause() instanceof SocketTimeoutException) {
						return new SocketTimeoutException(
								"Connection Timeout. Please verify your internet connection.");
					}
					return new ConnectException(
							"No Connection. Please verify your internet connection.");
				}
				return cause;
			}
		}

}
