package com.pririra.network.dto;

public class ResponseModelPublicKeyData {
}
