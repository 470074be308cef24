package com.pririra.service.visualars.textview;

public class TVService {
}
