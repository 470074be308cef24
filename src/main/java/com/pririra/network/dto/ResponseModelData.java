package com.pririra.network.dto;

public class ResponseModelData {
}
