package com.pririra.service.callquest.visualLink;

public class VLWebView {
}
