/*
 * Holds the base addresses that API requests are built against, as mutable static strings.
 */
package com.evdalor.app.model.api;

/**
 * API网络请求地址
 */
public class ApiUrls {
    public static String baseUrl = "https://api.service.example/";
    public static String imageAuthUrl = "https://java.service.example/enterprise_image/authen/";
}
