package app.core;

public class ExternalDownloadListener {
}
