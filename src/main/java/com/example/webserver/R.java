package com.example.webserver;

public final class R {
   private R() {}
}
