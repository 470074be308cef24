package app.core;

public class WebViewController2 {
}
