package com.umeng.fb.example.proguard;

/**
 * Stands in for the Umeng feedback service's reply: its text, the sender's contact and its type
 * (user_reply or dev_reply).
 */
public class yo {

    final String content;
    final String contact;
    final String type;

    yo(String content, String contact, String type) {
        this.content = content;
        this.contact = contact;
        this.type = type;
    }
}
