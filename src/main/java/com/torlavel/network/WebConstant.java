package com.torlavel.network;

public class WebConstant {

     public static final String SERVER_URL = "http://www.company.example/Api";

}
