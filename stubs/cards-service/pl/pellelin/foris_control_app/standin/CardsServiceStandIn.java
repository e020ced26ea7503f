/*
 * Stand-in for the company's cards data service and for its URL provider, which can't be had
 * here. Used by the tests and the start command instead of the real hosts. It listens on
 * 127.0.0.1 only, keeps its state in memory, loaded at start from a JSON data file
 * (stubs/cards-service/cards-service-data.json by default), and changes that state as the
 * requests ask (registered devices, card checks, reduction uses, offline checks). The file is
 * never written back. Written from the app's Retrofit interfaces and response classes.
 */
package pl.pellelin.foris_control_app.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CardsServiceStandIn {

    public static final String DEFAULT_DATA_FILE = "stubs/cards-service/cards-service-data.json";
    /** Same path shape as BuildConfig.CARD_INFO_SERVICE_PROVIDER_URL. */
    static final String PROVIDER_PATH = "/kmisapi225urlinfo.dll/datasnap/km/THttpBusPCUrlInfo/URL/";
    /** BuildConfig.CARD_INFO_SUFFIX_URL, appended by the app to the URL the provider gives. */
    static final String SERVICE_SUFFIX = "KMISAPI225M.dll/datasnap/km/THttpInhabitantCardMobile/";

    private static final Pattern PROVIDER = Pattern.compile("^.*/URL/([^/]+)/?$");
    private static final Pattern SERVICE = Pattern.compile(
            "^/([^/]+)/" + Pattern.quote(SERVICE_SUFFIX) + "(.*)$");
    private static final String NUM = "(-?\\d{1,18})";

    private static final String MSG_INVALID_EMAIL =
            "<p>Podany adres e-mail nie należy do żadnego kontrolera tej firmy.</p>";
    private static final String MSG_NO_DEVICE =
            "<p>Nie znaleziono urządzenia zarejestrowanego na ten adres e-mail. Zarejestruj urządzenie ponownie.</p>";
    private static final String MSG_INACTIVE =
            "<p>Urządzenie jest nieaktywne. Skontaktuj się z administratorem.</p>";

    // ---- in-memory model (shape of the data file) -------------------------------------------

    static final class Data {
        Provider provider = new Provider();
        List<Company> companies = new ArrayList<>();
    }

    static final class Provider {
        String username;
        String password;
    }

    static final class Company {
        String code;
        Map<String, Integer> whatToCheck = new LinkedHashMap<>();
        List<String> inspectors = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        final transient List<OfflineCheckRecord> offlineChecks = new ArrayList<>();
    }

    /** A registered device (inspector's phone); tests may change it as an administrator would. */
    public static final class Device {
        public String serial;
        public String email;
        public volatile String pin;
        public volatile boolean active = true;

        @Override
        public String toString() {
            return "Device{" + serial + ", " + email + ", pin " + pin + (active ? ", active}" : ", inactive}");
        }
    }

    /**
     * A resident's card; dates are epoch ms, 0 = none. CardInfo sets lastCheck; a reduction use
     * sets modified (what CardList compares). Tests may change it as an administrator would.
     */
    public static final class Card {
        public long mifare;
        public long cardNumber;
        public String firstName;
        public String lastName;
        public boolean registered;
        public long registrationDate;
        public long validToDate;
        public long deliveryDate;
        public long disposalDate;
        public long blockDate;
        public long returnDate;
        public long lastCheck;
        public long modified;
        public int points;
        public String photo;
        public List<Document> documents = new ArrayList<>();
        public List<Reduction> reductions = new ArrayList<>();
    }

    public static final class Document {
        public String documentNumber;
        public long date;
        public String description;
        public String documentType;
    }

    /** limit null = no limit; usesLeft = limit - used. */
    public static final class Reduction {
        public int reductionId;
        public int code;
        public String name;
        public String description;
        public int reduction;
        public boolean amountReduction;
        public Long validFrom;
        public Long validTo;
        public Integer limit;
        public int used;
    }

    /** What RegisterOfflineCheck received. */
    public static final class OfflineCheckRecord {
        public final long cardNo;
        public final long time;
        public final String serial;

        OfflineCheckRecord(long cardNo, long time, String serial) {
            this.cardNo = cardNo;
            this.time = time;
            this.serial = serial;
        }

        @Override
        public String toString() {
            return "OfflineCheck{card " + cardNo + ", time " + time + ", device " + serial + "}";
        }
    }

    static final class RegisterBody {
        String serialNumber;
        String email;
        String companyCode;
        String appVer;
    }

    // ---- server ------------------------------------------------------------------------------

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    private final HttpServer server;

    private CardsServiceStandIn(Data data, int port) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.server.createContext("/", this::handle);
    }

    /** Loads the data file and starts listening on 127.0.0.1:port (0 = a free port). */
    public static CardsServiceStandIn start(int port, Path dataFile) {
        try {
            Data data;
            try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
            if (data == null || data.companies == null || data.provider == null) {
                throw new IllegalArgumentException("not a stand-in data file: " + dataFile);
            }
            CardsServiceStandIn standIn = new CardsServiceStandIn(data, port);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The URL provider's base URL; the app appends the company code. */
    public String providerUrl() {
        return "http://127.0.0.1:" + port() + PROVIDER_PATH;
    }

    /** The device with that serial in that company, or null. */
    public synchronized Device device(String companyCode, String serial) {
        Company company = company(companyCode);
        return company == null ? null : findDevice(company, serial);
    }

    /** The card with that MiFare (chip) number in that company, or null. */
    public synchronized Card card(String companyCode, long mifare) {
        Company company = company(companyCode);
        return company == null ? null : findCard(company, mifare);
    }

    /** A copy of what RegisterOfflineCheck received for that company, in arrival order. */
    public synchronized List<OfflineCheckRecord> offlineChecks(String companyCode) {
        Company company = company(companyCode);
        return company == null ? List.of() : List.copyOf(company.offlineChecks);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataFile = Path.of(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        CardsServiceStandIn standIn = start(port, dataFile);
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println(standIn.providerUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- request handling --------------------------------------------------------------------

    private static final class Answer {
        final int code;
        final Object body;

        Answer(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Answer ok(Object... results) {
        return new Answer(200, Map.of("result", List.of(results)));
    }

    private static Answer error(int code, String text) {
        return new Answer(code, Map.of("error", text));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            synchronized (this) {
                answer = route(exchange);
            }
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (answer.code == 401) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"stand-in\"");
        }
        exchange.sendResponseHeaders(answer.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private Answer route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");

        Matcher service = SERVICE.matcher(path);
        if (service.matches()) {
            Company company = company(decode(service.group(1)));
            if (company == null) return error(404, "unknown company");
            return companyService(company, method, service.group(2), auth, exchange);
        }
        Matcher provider = PROVIDER.matcher(path);
        if (provider.matches()) {
            if (!"GET".equals(method)) return error(405, "method not allowed");
            return urlProvider(decode(provider.group(1)), auth);
        }
        return error(404, "not found");
    }

    private Answer urlProvider(String companyCode, String auth) {
        String[] credentials = basic(auth);
        if (credentials == null
                || !credentials[0].equals(data.provider.username)
                || !credentials[1].equals(data.provider.password)) {
            return error(401, "unauthorized");
        }
        Company company = company(companyCode);
        if (company == null) return ok();
        return ok("http://127.0.0.1:" + port() + "/" + company.code + "/");
    }

    private Answer companyService(Company company, String method, String rest, String auth,
                                  HttpExchange exchange) throws IOException {
        if (rest.equals("Register") || rest.equals("GetPin")) {
            if (!"POST".equals(method)) return error(405, "method not allowed");
            RegisterBody body;
            try (InputStream in = exchange.getRequestBody()) {
                body = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), RegisterBody.class);
            } catch (JsonSyntaxException e) {
                return error(400, "malformed JSON body");
            }
            if (body == null) return error(400, "a body is required");
            if (rest.equals("GetPin")) return getPin(company, body);
            if (isBlank(body.serialNumber) || isBlank(body.email)) {
                return error(400, "serialNumber and email are required");
            }
            return register(company, body);
        }
        if (!"GET".equals(method)) return error(405, "method not allowed");
        if (rest.equals("Connected")) return connected(company, auth);

        Matcher m;
        if (!(m = Pattern.compile("WhatToCheck/([^/]+)").matcher(rest)).matches()
                && !(m = Pattern.compile("(CardInfo|CardInfoForOfflineCheck|Reductions|Documents|CardList)/" + NUM).matcher(rest)).matches()
                && !(m = Pattern.compile("Photo/" + NUM + "/-1").matcher(rest)).matches()
                && !(m = Pattern.compile("(RegisterUseReduction|RegisterOfflineCheck)/" + NUM + "/" + NUM).matcher(rest)).matches()) {
            return error(404, "not found");
        }
        String[] credentials = basic(auth);
        Device device = credentials == null ? null : findDevice(company, credentials[0]);
        if (device == null || !device.pin.equals(credentials[1])) return error(401, "unauthorized");
        if (!device.active) return error(403, "device inactive");

        if (rest.startsWith("WhatToCheck/")) return whatToCheck(company);
        if (rest.startsWith("Photo/")) return photo(findCard(company, Long.parseLong(m.group(1))));
        long number = Long.parseLong(m.group(2));
        switch (m.group(1)) {
            case "CardInfo": return cardInfo(findCard(company, number));
            case "CardInfoForOfflineCheck": return cardInfoForOfflineCheck(findCard(company, number));
            case "Reductions": return reductions(findCard(company, number));
            case "Documents": return documents(findCard(company, number));
            case "CardList": return cardList(company, number);
            case "RegisterUseReduction":
                return registerUseReduction(findCard(company, number), Long.parseLong(m.group(3)));
            case "RegisterOfflineCheck":
                return registerOfflineCheck(company, device, number, Long.parseLong(m.group(3)));
            default: return error(404, "not found");
        }
    }

    // ---- endpoints ---------------------------------------------------------------------------

    private Answer register(Company company, RegisterBody body) {
        if (!isInspector(company, body.email)) return ok(status(403, MSG_INVALID_EMAIL));
        Device existing = findDevice(company, body.serialNumber);
        if (existing != null && !existing.active) return ok(status(201, MSG_INACTIVE));
        if (existing != null) company.devices.remove(existing);
        Device device = new Device();
        device.serial = body.serialNumber;
        device.email = body.email;
        device.pin = String.valueOf(1000 + random.nextInt(9000));
        device.active = true;
        company.devices.add(device);
        return ok(status(200, "<b>" + device.pin + "</b>"));
    }

    private Answer getPin(Company company, RegisterBody body) {
        Device device = findDevice(company, body.serialNumber);
        if (device == null || !device.email.equalsIgnoreCase(String.valueOf(body.email))) return ok(status(202, MSG_NO_DEVICE));
        if (!device.active) return ok(status(201, MSG_INACTIVE));
        return ok(status(200, "<b>" + device.pin + "</b>"));
    }

    private Answer connected(Company company, String auth) {
        String[] credentials = basic(auth);
        Device device = credentials == null ? null : findDevice(company, credentials[0]);
        if (device == null || !device.pin.equals(credentials[1])) return ok(false);
        if (!device.active) return error(403, "device inactive");
        return ok(true);
    }

    private Answer whatToCheck(Company company) {
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String key : new String[]{"Reductions", "Documents", "Photo"}) {
            flags.put(key, company.whatToCheck.getOrDefault(key, 0));
        }
        return ok(flags);
    }

    private Answer cardInfo(Card card) {
        if (card == null) return ok(Map.of("registered", false));
        long now = System.currentTimeMillis();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("registered", card.registered);
        info.put("cardNumber", card.cardNumber);
        info.put("firstName", card.firstName);
        info.put("lastName", card.lastName);
        info.put("registrationDate", card.registrationDate);
        info.put("validToDate", card.validToDate);
        info.put("currentDate", now);
        info.put("lastCheck", card.lastCheck);
        info.put("disposalDate", card.disposalDate);
        info.put("blockDate", card.blockDate);
        info.put("deliveryDate", card.deliveryDate);
        info.put("returnDate", card.returnDate);
        info.put("points", card.points);
        card.lastCheck = now; // the check is recorded; the next answer shows it
        return ok(info);
    }

    private Answer cardInfoForOfflineCheck(Card card) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("registered", card != null && card.registered);
        if (card != null) {
            info.put("cardNumber", card.cardNumber);
            info.put("firstName", card.firstName);
            info.put("lastName", card.lastName);
        }
        info.put("validToDate", card == null ? 0L : card.validToDate);
        info.put("currentDate", System.currentTimeMillis());
        info.put("lastCheck", card == null ? 0L : card.lastCheck);
        info.put("disposalDate", card == null ? 0L : card.disposalDate);
        info.put("blockedDate", card == null ? 0L : card.blockDate);
        info.put("deliveryDate", card == null ? 0L : card.deliveryDate);
        info.put("returnDate", card == null ? 0L : card.returnDate);
        return ok(info);
    }

    private Answer photo(Card card) {
        Map<String, Object> photo = new LinkedHashMap<>();
        if (card != null && !isBlank(card.photo)) {
            photo.put("type", "png");
            photo.put("base64", card.photo);
        }
        return ok(photo);
    }

    private Answer reductions(Card card) {
        List<Object> list = new ArrayList<>();
        for (Reduction r : card == null ? List.<Reduction>of() : card.reductions) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", r.name);
            item.put("description", r.description);
            if (r.validFrom != null) item.put("validFrom", r.validFrom);
            if (r.validTo != null) item.put("validTo", r.validTo);
            item.put("amountReduction", r.amountReduction);
            item.put("reduction", r.reduction);
            item.put("code", r.code);
            item.put("reductionId", r.reductionId);
            item.put("hasLimit", r.limit != null);
            item.put("limitDayUsed", r.limit != null && r.used >= r.limit);
            item.put("limitWeekUsed", false);
            item.put("limitMonthUsed", false);
            item.put("limitQuarterUsed", false);
            item.put("limitYearUsed", false);
            if (r.limit != null) item.put("usesLeft", String.valueOf(Math.max(0, r.limit - r.used)));
            list.add(item);
        }
        return ok(Map.of("reductions", list));
    }

    private Answer registerUseReduction(Card card, long reductionId) {
        Reduction reduction = null;
        for (Reduction r : card == null ? List.<Reduction>of() : card.reductions) {
            if (r.reductionId == reductionId) reduction = r;
        }
        if (reduction == null || (reduction.limit != null && reduction.used >= reduction.limit)) {
            return ok(Map.of("registered", false));
        }
        reduction.used++;
        card.modified = System.currentTimeMillis(); // its offline copy (uses left) is stale now
        return ok(Map.of("registered", true));
    }

    private Answer documents(Card card) {
        List<Object> list = new ArrayList<>();
        for (Document d : card == null ? List.<Document>of() : card.documents) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("documentNumber", d.documentNumber);
            item.put("date", d.date);
            item.put("description", d.description);
            item.put("documentType", d.documentType);
            list.add(item);
        }
        return ok(Map.of("documents", list));
    }

    private Answer cardList(Company company, long since) {
        List<Long> numbers = new ArrayList<>();
        for (Card card : company.cards) {
            if (card.modified > since) numbers.add(card.mifare);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("cards", numbers);
        list.put("modified", System.currentTimeMillis());
        return ok(list);
    }

    private Answer registerOfflineCheck(Company company, Device device, long cardNo, long time) {
        company.offlineChecks.add(new OfflineCheckRecord(cardNo, time, device.serial));
        Card card = findCard(company, cardNo);
        if (card != null && time > card.lastCheck) card.lastCheck = time;
        return ok(true);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        result.put("message", message);
        return result;
    }

    private Company company(String code) {
        if (code == null) return null;
        for (Company company : data.companies) {
            if (company.code.equalsIgnoreCase(code)) return company;
        }
        return null;
    }

    private static Device findDevice(Company company, String serial) {
        for (Device device : company.devices) {
            if (device.serial.equals(serial)) return device;
        }
        return null;
    }

    private static Card findCard(Company company, long mifare) {
        for (Card card : company.cards) {
            if (card.mifare == mifare) return card;
        }
        return null;
    }

    private static boolean isInspector(Company company, String email) {
        for (String inspector : company.inspectors) {
            if (inspector.equalsIgnoreCase(email.trim())) return true;
        }
        return false;
    }

    /** {user, password} from "Basic base64(user:password)", or null. */
    private static String[] basic(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        try {
            String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }
}
