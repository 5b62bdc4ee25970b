package com.torlavel.network;

public class WebConstant {

     // A setting: the system property hrb.server.url points the app at another server, such as
     // the stand-in in stubs/server.
     public static final String SERVER_URL = System.getProperty("hrb.server.url", "http://www.company.example/Api");

}
