// Stand-in for the app's backend: one request, with the parameters of its query, its form body or the text parts of its multipart body, and its uploaded files.
package com.evdalor.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {

    /** A file part of a multipart body. */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<Upload>> files = new LinkedHashMap<>();

    private Request(String path) {
        this.path = path;
    }

    static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        request.readForm(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            request.readForm(new String(body, StandardCharsets.US_ASCII));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            request.readMultipart(body, attribute(type, "boundary"));
        }
        return request;
    }

    public String path() {
        return path;
    }

    /** The parameter's value, or "" when the request has none of that name. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The files uploaded under that part name, in the order sent. */
    public List<Upload> files(String name) {
        List<Upload> uploads = files.get(name);
        return uploads == null ? Collections.emptyList() : uploads;
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so the file parts keep their bytes
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = raw.indexOf(delimiter);
        while (at >= 0 && !raw.startsWith("--", at + delimiter.length())) {
            int start = raw.indexOf("\r\n", at) + 2;
            int end = raw.indexOf("\r\n" + delimiter, start);
            if (end < 0) {
                return;
            }
            int split = raw.indexOf("\r\n\r\n", start);
            String headers = raw.substring(start, split);
            byte[] content = raw.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            String disposition = header(headers, "Content-Disposition");
            String name = attribute(disposition, "name");
            String filename = attribute(disposition, "filename");
            if (filename == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                files.computeIfAbsent(name, key -> new ArrayList<>())
                        .add(new Upload(filename, header(headers, "Content-Type"), content));
            }
            at = end + 2;
        }
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    /** The value of name=value or name="value" among the ;-separated attributes of a header. */
    private static String attribute(String header, String name) {
        if (header == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("(?:^|;)\\s*" + name + "=(\"([^\"]*)\"|[^;\\s]*)").matcher(header);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(1);
    }
}
