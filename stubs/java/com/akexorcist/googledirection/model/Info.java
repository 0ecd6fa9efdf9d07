// Stand-in for the Google Direction library's Info (com.akexorcist.googledirection.model): a
// distance or duration as the Directions API gives it (text for people, value in metres/seconds).
package com.akexorcist.googledirection.model;

public class Info {

    private final String text;
    private final String value;

    public Info(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
