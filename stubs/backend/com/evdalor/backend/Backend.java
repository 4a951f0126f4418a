// Stand-in for the app's backend: the core, which serves HTTP on 127.0.0.1, reads each request and routes its path to the handler an area registered.
package com.evdalor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Areas add themselves with {@link #add(Area)} and register their paths with {@link #on(String, Handler)}.
 * Requests are served one at a time, so the areas' state needs no locking.
 */
public class Backend {

    /** Seed data, relative to the project root (the working directory of tests and of {@link StandIn}). */
    public static final String SEED = "stubs/backend/seed.json";

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Function<Request, byte[]>> documents = new ConcurrentHashMap<>();
    private final List<Area> areas = new ArrayList<>();
    private final JsonObject seed;
    private HttpServer server;
    private ExecutorService executor;

    public Backend() {
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Backend add(Area area) {
        areas.add(area);
        area.install(this);
        return this;
    }

    /** The installed area of that class, for areas that need another's state (e.g. the user of a token). */
    public <T extends Area> T area(Class<T> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        return null;
    }

    /**
     * Routes a path (as the app's Retrofit interface names it, with a leading slash) to a handler.
     *
     * @return the handler that served the path before, or null; passing null removes the route
     */
    public Handler on(String path, Handler handler) {
        return handler == null ? routes.remove(path) : routes.put(path, handler);
    }

    /** Serves those bytes (an uploaded picture) under that path. */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** Routes a path to a handler that answers a document's bytes instead of JSON (null: there is none, 404). */
    public void document(String path, Function<Request, byte[]> handler) {
        documents.put(path, handler);
    }

    /** A list of the seed data, or an empty one when the seed has none of that name. */
    public JsonArray seed(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    /** Starts serving on a free port of 127.0.0.1 and returns the base URL to give the app. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newSingleThreadExecutor();
        server.setExecutor(executor);
        server.start();
        return url();
    }

    /** The base URL the app is pointed at, once started. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            byte[] file = files.get(request.path());
            if (file == null && documents.containsKey(request.path())) {
                file = documents.get(request.path()).apply(request);
                if (file == null) {
                    send(exchange, 404, "");
                    return;
                }
            }
            if (file != null) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            Handler handler = routes.get(request.path());
            if (handler == null) {
                System.out.println("stand-in: no handler for " + exchange.getRequestMethod() + " " + request.path());
                send(exchange, 404, "");
                return;
            }
            send(exchange, 200, handler.handle(request).toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
