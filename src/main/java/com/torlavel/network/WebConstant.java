package com.torlavel.network;

public class WebConstant {

     // The system property hrb.server.url, when set, replaces this address.
     public static final String SERVER_URL = System.getProperty("hrb.server.url", "http://www.company.example/Api");

}
