// Stand-in for the Google Direction library's Info (com.akexorcist.googledirection.model): a
// distance or duration as text for people ("3.2 km", "12 mins").
package com.akexorcist.googledirection.model;

public class Info {

    private final String text;

    public Info(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
