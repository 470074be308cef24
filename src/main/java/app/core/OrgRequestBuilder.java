package app.core;

public class OrgRequestBuilder {
}
