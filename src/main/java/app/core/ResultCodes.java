package app.core;

public class ResultCodes {
}
