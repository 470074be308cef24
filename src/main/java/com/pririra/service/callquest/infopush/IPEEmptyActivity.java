package com.pririra.service.callquest.infopush;

public class IPEEmptyActivity {
}
