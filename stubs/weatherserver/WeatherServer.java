// Weather replacement server: stands in for the AccuWeather REST service, ip-api.com, ip.chinaz.com and api.mylnikov.org on 127.0.0.1, with places from cities.csv and weather computed by Weather.
package weatherserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weatherserver.Weather.City;
import weatherserver.Weather.Sample;

public final class WeatherServer {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static String baseUrl;
    private static List<City> cities;

    private WeatherServer() {
    }

    /** Starts the server on 127.0.0.1 (once per JVM) and returns its base URL, ending in "/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                cities = readCities();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", WeatherServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "weather-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("Weather server did not start", e);
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static List<City> readCities() throws IOException {
        String path = System.getProperty("weatherserver.cities",
                Paths.get(System.getProperty("user.dir"), "stubs", "weatherserver", "cities.csv").toString());
        List<City> result = new ArrayList<>();
        List<String> lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            String[] f = line.split(",", -1);
            if (f.length < 14) {
                continue;
            }
            City c = new City();
            c.key = f[0];
            c.name = f[1];
            c.localName = f[2];
            c.lang = f[3];
            c.adminId = f[4];
            c.adminName = f[5];
            c.countryId = f[6];
            c.countryName = f[7];
            c.regionId = f[8];
            c.regionName = f[9];
            c.lat = Double.parseDouble(f[10]);
            c.lon = Double.parseDouble(f[11]);
            c.elevation = Double.parseDouble(f[12]);
            c.zone = ZoneId.of(f[13]);
            result.add(c);
        }
        return result;
    }

    /** The current instant; the property weatherserver.now (an ISO instant) fixes it for reproducible runs. */
    private static Instant now() {
        String fixed = System.getProperty("weatherserver.now");
        return fixed == null ? Instant.now() : Instant.parse(fixed);
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String client = exchange.getRemoteAddress().getAddress().getHostAddress();
            Object body = route(path, q, client);
            if (body instanceof String) {
                send(exchange, 200, "text/html; charset=utf-8", (String) body);
            } else if (body != null) {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body));
            } else {
                send(exchange, 404, "application/json; charset=utf-8",
                        GSON.toJson(error("ResourceNotFound", "No resource at " + path)));
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "application/json; charset=utf-8", GSON.toJson(error("ServiceError", e.getMessage())));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(error("ServerError", String.valueOf(e))));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                result.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Message", message);
        return m;
    }

    private static Object route(String path, Map<String, String> q, String client) {
        String language = q.getOrDefault("language", "en");
        boolean metric = !"false".equals(q.get("metric"));
        Matcher m;
        if (path.equals("/locations/v1/cities/search.json")) {
            return search(q.getOrDefault("q", ""), language);
        } else if (path.equals("/locations/v1/cities/geoposition/search.json")) {
            String[] latLon = q.getOrDefault("q", "").split(",");
            if (latLon.length != 2) {
                throw new IllegalArgumentException("q must be latitude,longitude");
            }
            return location(nearest(Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim())), language);
        } else if (path.equals("/locations/v1/cities/ipaddress.json")) {
            return location(byAddress(q.getOrDefault("q", client)), language);
        } else if ((m = match("/locations/v1/topcities/(\\d+)\\.json", path)) != null) {
            List<Object> list = new ArrayList<>();
            for (City c : cities.subList(0, Math.min(cities.size(), Integer.parseInt(m.group(1))))) {
                list.add(location(c, language));
            }
            return list;
        } else if ((m = match("/locations/v1/([^/]+)\\.json", path)) != null) {
            return location(city(m.group(1)), language);
        } else if ((m = match("/currentconditions/v1/([^/]+)\\.json", path)) != null) {
            return Arrays.asList(current(city(m.group(1))));
        } else if ((m = match("/forecasts/v1/hourly/(\\d+)hour/([^/]+)\\.json", path)) != null) {
            return hourly(city(m.group(2)), Math.min(240, Integer.parseInt(m.group(1))), metric);
        } else if ((m = match("/forecasts/v1/daily/(\\d+)day/([^/]+)\\.json", path)) != null) {
            return daily(city(m.group(2)), Math.min(45, Integer.parseInt(m.group(1))), metric);
        } else if ((m = match("/indices/v1/daily/(\\d+)day/([^/]+)/groups/(-?\\d+)\\.json", path)) != null) {
            return indices(city(m.group(2)), Integer.parseInt(m.group(1)), new int[]{1, 3, 4, 5, 6, 29});
        } else if ((m = match("/indices/v1/daily/(\\d+)day/([^/]+)/(-?\\d+)\\.json", path)) != null) {
            return indices(city(m.group(2)), Integer.parseInt(m.group(1)), new int[]{Integer.parseInt(m.group(3))});
        } else if ((m = match("/alerts/v1/([^/]+)\\.json", path)) != null) {
            return alerts(city(m.group(1)));
        } else if (path.equals("/json")) {
            return ipApi(client);
        } else if (path.equals("/getip.aspx")) {
            City c = byAddress(client);
            return "<html><body><script>var ipdata = {ip:'" + client + "',address:'" + c.countryName + " "
                    + c.adminName + " " + c.name + "'};</script></body></html>";
        } else if (path.equals("/geolocation/wifi")) {
            return wifi(q.getOrDefault("bssid", ""));
        }
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    // ---- places ----

    private static City city(String key) {
        for (City c : cities) {
            if (c.key.equals(key)) {
                return c;
            }
        }
        throw new IllegalArgumentException("Unknown location key " + key);
    }

    private static List<Object> search(String text, String language) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        List<Object> result = new ArrayList<>();
        if (needle.isEmpty()) {
            return result;
        }
        for (City c : cities) {
            for (String name : new String[]{c.name, c.localName, c.adminName, c.countryName}) {
                if (name.toLowerCase(Locale.ROOT).contains(needle)) {
                    result.add(location(c, language));
                    break;
                }
            }
        }
        return result;
    }

    private static double distanceKm(City c, double lat, double lon) {
        double dLat = Math.toRadians(lat - c.lat);
        double dLon = Math.toRadians(lon - c.lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(c.lat)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static City nearest(double lat, double lon) {
        return cities.stream().min(Comparator.comparingDouble(c -> distanceKm(c, lat, lon))).get();
    }

    /** An address (IP or BSSID) always maps to the same city. */
    private static City byAddress(String address) {
        return cities.get(Math.floorMod(address.hashCode(), cities.size()));
    }

    private static Map<String, Object> named(String id, String localized, String english) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", id);
        m.put("LocalizedName", localized);
        m.put("EnglishName", english);
        return m;
    }

    private static Map<String, Object> location(City c, String language) {
        Instant now = now();
        TimeZone tz = TimeZone.getTimeZone(c.zone);
        boolean dst = c.zone.getRules().isDaylightSavings(now);
        ZoneOffsetTransition next = c.zone.getRules().nextTransition(now);
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("Code", tz.getDisplayName(dst, TimeZone.SHORT, Locale.US));
        zone.put("Name", c.zone.getId());
        zone.put("GmtOffset", c.zone.getRules().getOffset(now).getTotalSeconds() / 3600.0);
        zone.put("IsDaylightSaving", dst);
        zone.put("NextOffsetChange", next == null ? null : next.getInstant().toString());
        Map<String, Object> geo = new LinkedHashMap<>();
        geo.put("Latitude", c.lat);
        geo.put("Longitude", c.lon);
        geo.put("Elevation", both(c.elevation, 1, "m", 5, c.elevation / 0.3048, 0, "ft", 0));
        Map<String, Object> admin = named(c.adminId, c.adminName, c.adminName);
        admin.put("CountryID", c.countryId);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("Key", c.key);
        details.put("StationGmtOffset", zone.get("GmtOffset"));

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Version", 1);
        m.put("Key", c.key);
        m.put("Type", "City");
        m.put("Rank", 10 + cities.indexOf(c));
        m.put("LocalizedName", language.toLowerCase(Locale.ROOT).startsWith(c.lang) ? c.localName : c.name);
        m.put("EnglishName", c.name);
        m.put("PrimaryPostalCode", "");
        m.put("Region", named(c.regionId, c.regionName, c.regionName));
        m.put("Country", named(c.countryId, c.countryName, c.countryName));
        m.put("AdministrativeArea", admin);
        m.put("TimeZone", zone);
        m.put("GeoPosition", geo);
        m.put("IsAlias", false);
        m.put("Details", details);
        return m;
    }

    private static Map<String, Object> ipApi(String client) {
        City c = byAddress(client);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("country", c.countryName);
        m.put("countryCode", c.countryId);
        m.put("region", c.adminId);
        m.put("regionName", c.adminName);
        m.put("city", c.name);
        m.put("lat", c.lat);
        m.put("lon", c.lon);
        m.put("timezone", c.zone.getId());
        m.put("query", client);
        return m;
    }

    private static Map<String, Object> wifi(String bssid) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (bssid.length() < 10) {
            m.put("result", 404);
            m.put("data", new LinkedHashMap<>());
            return m;
        }
        City c = byAddress(bssid.toLowerCase(Locale.ROOT));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lat", c.lat);
        data.put("lon", c.lon);
        data.put("range", 140);
        data.put("time", now().getEpochSecond());
        m.put("result", 200);
        m.put("data", data);
        return m;
    }

    // ---- units ----

    private static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    private static Map<String, Object> value(double v, int decimals, String unit, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Value", round(v, decimals));
        m.put("Unit", unit);
        m.put("UnitType", type);
        return m;
    }

    private static Map<String, Object> both(double metric, int md, String mu, int mt, double imperial, int id, String iu, int it) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Metric", value(metric, md, mu, mt));
        m.put("Imperial", value(imperial, id, iu, it));
        return m;
    }

    private static Map<String, Object> temp(double c) {
        return both(c, 1, "C", 17, c * 9 / 5 + 32, 0, "F", 18);
    }

    private static Map<String, Object> temp(double c, boolean metric) {
        return metric ? value(c, 1, "C", 17) : value(c * 9 / 5 + 32, 0, "F", 18);
    }

    private static Map<String, Object> speed(double kmh, boolean metric) {
        return metric ? value(kmh, 1, "km/h", 7) : value(kmh / 1.609344, 1, "mi/h", 9);
    }

    private static Map<String, Object> distance(double km, boolean metric) {
        return metric ? value(km, 1, "km", 6) : value(km / 1.609344, 1, "mi", 2);
    }

    private static Map<String, Object> height(double m, boolean metric) {
        return metric ? value(m, 0, "m", 5) : value(m / 0.3048, 0, "ft", 0);
    }

    private static Map<String, Object> amount(double mm, boolean metric, boolean snow) {
        return metric ? value(mm, 1, snow ? "cm" : "mm", snow ? 4 : 3) : value(mm / (snow ? 2.54 : 25.4), 2, "in", 1);
    }

    private static Map<String, Object> direction(Sample s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Degrees", (int) Math.round(s.windDir) % 360);
        m.put("Localized", s.direction());
        m.put("English", s.direction());
        return m;
    }

    private static String uvText(int uv) {
        return uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very High" : "Extreme";
    }

    // ---- weather ----

    private static Map<String, Object> current(City c) {
        Instant now = now().truncatedTo(ChronoUnit.MINUTES);
        Sample s = Weather.at(c, now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("LocalObservationDateTime", ISO.format(s.time));
        m.put("EpochTime", now.getEpochSecond());
        m.put("WeatherText", s.phrase());
        m.put("WeatherIcon", s.icon);
        m.put("HasPrecipitation", s.liquid() > 0);
        m.put("IsDayTime", s.day);
        m.put("Temperature", temp(s.temp));
        m.put("RealFeelTemperature", temp(s.realFeel));
        m.put("RealFeelTemperatureShade", temp(s.realFeelShade));
        m.put("RelativeHumidity", s.humidity);
        m.put("DewPoint", temp(s.dewPoint));
        Map<String, Object> wind = new LinkedHashMap<>();
        wind.put("Direction", direction(s));
        wind.put("Speed", both(s.wind, 1, "km/h", 7, s.wind / 1.609344, 1, "mi/h", 9));
        m.put("Wind", wind);
        m.put("WindGust", Map.of("Speed", both(s.gust, 1, "km/h", 7, s.gust / 1.609344, 1, "mi/h", 9)));
        m.put("UVIndex", s.uv);
        m.put("UVIndexText", uvText(s.uv));
        m.put("Visibility", both(s.visibility, 1, "km", 6, s.visibility / 1.609344, 0, "mi", 2));
        m.put("CloudCover", s.cloud);
        m.put("Ceiling", both(s.ceiling, 0, "m", 5, s.ceiling / 0.3048, 0, "ft", 0));
        m.put("Pressure", both(s.pressure, 1, "mb", 14, s.pressure * 0.02953, 2, "inHg", 12));
        double change = s.pressure - Weather.at(c, now.minus(Duration.ofHours(3))).pressure;
        Map<String, Object> tendency = new LinkedHashMap<>();
        tendency.put("LocalizedText", change > 0.5 ? "Rising" : change < -0.5 ? "Falling" : "Steady");
        tendency.put("Code", change > 0.5 ? "R" : change < -0.5 ? "F" : "S");
        m.put("PressureTendency", tendency);
        m.put("Past24HourTemperatureDeparture", temp(s.temp - Weather.at(c, now.minus(Duration.ofHours(24))).temp));
        m.put("WindChillTemperature", temp(Math.min(s.temp, s.realFeelShade)));
        m.put("WetBulbTemperature", temp(s.wetBulb));
        m.put("Precip1hr", both(s.liquid(), 1, "mm", 3, s.liquid() / 25.4, 2, "in", 1));
        Map<String, Object> precipitation = new LinkedHashMap<>();
        Map<String, Object> ranges = new LinkedHashMap<>();
        double sum = 0;
        double min = s.temp;
        double max = s.temp;
        String[] names = {"PastHour", "Past3Hours", "Past6Hours", "Past9Hours", "Past12Hours", "Past18Hours", "Past24Hours"};
        int[] ends = {1, 3, 6, 9, 12, 18, 24};
        for (int h = 0, n = 0; h < 24; h++) {
            Sample past = Weather.at(c, now.minus(Duration.ofHours(h)));
            sum += past.liquid();
            min = Math.min(min, past.temp);
            max = Math.max(max, past.temp);
            if (h + 1 == ends[n]) {
                precipitation.put(names[n++], both(sum, 1, "mm", 3, sum / 25.4, 2, "in", 1));
                if (h + 1 == 6 || h + 1 == 12 || h + 1 == 24) {
                    Map<String, Object> range = new LinkedHashMap<>();
                    range.put("Minimum", temp(min));
                    range.put("Maximum", temp(max));
                    ranges.put("Past" + (h + 1) + "HourRange", range);
                }
            }
        }
        precipitation.put("Precipitation", precipitation.get("PastHour"));
        m.put("PrecipitationSummary", precipitation);
        m.put("TemperatureSummary", ranges);
        return m;
    }

    private static List<Object> hourly(City c, int hours, boolean metric) {
        List<Object> list = new ArrayList<>();
        Instant first = now().truncatedTo(ChronoUnit.HOURS).plus(Duration.ofHours(1));
        for (int i = 0; i < hours; i++) {
            Sample s = Weather.at(c, first.plus(Duration.ofHours(i)));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("DateTime", ISO.format(s.time));
            m.put("EpochDateTime", s.time.toEpochSecond());
            m.put("WeatherIcon", s.icon);
            m.put("IconPhrase", s.phrase());
            m.put("HasPrecipitation", s.liquid() > 0);
            m.put("IsDaylight", s.day);
            m.put("Temperature", temp(s.temp, metric));
            m.put("RealFeelTemperature", temp(s.realFeel, metric));
            m.put("WetBulbTemperature", temp(s.wetBulb, metric));
            m.put("DewPoint", temp(s.dewPoint, metric));
            Map<String, Object> wind = new LinkedHashMap<>();
            wind.put("Speed", speed(s.wind, metric));
            wind.put("Direction", direction(s));
            m.put("Wind", wind);
            m.put("WindGust", Map.of("Speed", speed(s.gust, metric)));
            m.put("RelativeHumidity", s.humidity);
            m.put("Visibility", distance(s.visibility, metric));
            m.put("Ceiling", height(s.ceiling, metric));
            m.put("UVIndex", s.uv);
            m.put("UVIndexText", uvText(s.uv));
            m.put("PrecipitationProbability", s.precipProb);
            m.put("RainProbability", s.rainProb);
            m.put("SnowProbability", s.snowProb);
            m.put("IceProbability", s.iceProb);
            m.put("TotalLiquid", amount(s.liquid(), metric, false));
            m.put("Rain", amount(s.rain, metric, false));
            m.put("Snow", amount(s.snow, metric, true));
            m.put("Ice", amount(s.ice, metric, false));
            m.put("CloudCover", s.cloud);
            list.add(m);
        }
        return list;
    }

    /** The 24 hourly samples of a local date. */
    private static Sample[] hoursOf(City c, LocalDate date) {
        Sample[] samples = new Sample[24];
        ZonedDateTime start = date.atStartOfDay(c.zone);
        for (int h = 0; h < 24; h++) {
            samples[h] = Weather.at(c, start.plusHours(h).toInstant());
        }
        return samples;
    }

    private static Map<String, Object> riseSet(Instant[] times, ZoneId zone) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Rise", times == null ? null : ISO.format(times[0].atZone(zone)));
        m.put("EpochRise", times == null ? null : times[0].getEpochSecond());
        m.put("Set", times == null ? null : ISO.format(times[1].atZone(zone)));
        m.put("EpochSet", times == null ? null : times[1].getEpochSecond());
        return m;
    }

    private static Map<String, Object> minMax(double min, double max, boolean metric) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Minimum", temp(min, metric));
        m.put("Maximum", temp(max, metric));
        return m;
    }

    /** Day (7 to 19 h) or night (19 to 7 h) half of a date, represented by its 13 h or 1 h sample. */
    private static Map<String, Object> half(Sample[] hours, Sample[] next, boolean day, boolean metric) {
        List<Sample> part = new ArrayList<>();
        for (int h = 7; h < 19; h++) {
            part.add(day ? hours[h] : h < 12 ? hours[h + 12] : next[h - 12]);
        }
        Sample rep = day ? hours[13] : next[1];
        int precip = 0, thunder = 0, rainP = 0, snowP = 0, iceP = 0, cloud = 0, wet = 0, rainH = 0, snowH = 0, iceH = 0;
        double rain = 0, snow = 0, ice = 0;
        for (Sample s : part) {
            precip = Math.max(precip, s.precipProb);
            thunder = Math.max(thunder, s.thunderProb);
            rainP = Math.max(rainP, s.rainProb);
            snowP = Math.max(snowP, s.snowProb);
            iceP = Math.max(iceP, s.iceProb);
            cloud += s.cloud;
            wet += s.liquid() > 0 ? 1 : 0;
            rainH += s.rain > 0 ? 1 : 0;
            snowH += s.snow > 0 ? 1 : 0;
            iceH += s.ice > 0 ? 1 : 0;
            rain += s.rain;
            snow += s.snow;
            ice += s.ice;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Icon", rep.icon);
        m.put("IconPhrase", rep.phrase());
        m.put("HasPrecipitation", wet > 0);
        m.put("ShortPhrase", rep.phrase());
        m.put("LongPhrase", rep.phrase() + (rep.wind >= 30 ? "; breezy" : "")
                + (wet > 0 && rep.liquid() == 0 ? "; precipitation at times" : ""));
        m.put("PrecipitationProbability", precip);
        m.put("ThunderstormProbability", thunder);
        m.put("RainProbability", rainP);
        m.put("SnowProbability", snowP);
        m.put("IceProbability", iceP);
        Map<String, Object> wind = new LinkedHashMap<>();
        wind.put("Speed", speed(rep.wind, metric));
        wind.put("Direction", direction(rep));
        m.put("Wind", wind);
        m.put("WindGust", Map.of("Speed", speed(rep.gust, metric), "Direction", direction(rep)));
        m.put("TotalLiquid", amount(rain + ice + snow / 10, metric, false));
        m.put("Rain", amount(rain, metric, false));
        m.put("Snow", amount(snow, metric, true));
        m.put("Ice", amount(ice, metric, false));
        m.put("HoursOfPrecipitation", (double) wet);
        m.put("HoursOfRain", (double) rainH);
        m.put("HoursOfSnow", (double) snowH);
        m.put("HoursOfIce", (double) iceH);
        m.put("CloudCover", cloud / part.size());
        return m;
    }

    private static Map<String, Object> pollen(String name, double value, String[] categories, double[] limits, String type) {
        int i = 0;
        while (i < limits.length && value > limits[i]) {
            i++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Name", name);
        m.put("Value", (int) Math.round(value));
        m.put("Category", categories[i]);
        m.put("CategoryValue", i + 1);
        if (type != null) {
            m.put("Type", type);
        }
        return m;
    }

    private static Map<String, Object> daily(City c, int days, boolean metric) {
        LocalDate today = now().atZone(c.zone).toLocalDate();
        List<Object> list = new ArrayList<>();
        String headline = null;
        ZonedDateTime headlineDate = today.atTime(7, 0).atZone(c.zone);
        String category = "";
        Sample[] hours = hoursOf(c, today);
        String[] levels = {"Low", "Moderate", "High", "Very High"};
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            Sample[] next = hoursOf(c, date.plusDays(1));
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, rfMin = min, rfMax = max, rfsMin = min, rfsMax = max, mean = 0, sun = 0;
            int uv = 0;
            for (Sample s : hours) {
                min = Math.min(min, s.temp);
                max = Math.max(max, s.temp);
                rfMin = Math.min(rfMin, s.realFeel);
                rfMax = Math.max(rfMax, s.realFeel);
                rfsMin = Math.min(rfsMin, s.realFeelShade);
                rfsMax = Math.max(rfsMax, s.realFeelShade);
                mean += s.temp / 24;
                sun += s.day ? 1 - s.cloud / 100.0 : 0;
                uv = Math.max(uv, s.uv);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            ZonedDateTime start = date.atTime(7, 0).atZone(c.zone);
            m.put("Date", ISO.format(start));
            m.put("EpochDate", start.toEpochSecond());
            m.put("Sun", riseSet(Weather.sun(c, date), c.zone));
            Map<String, Object> moon = riseSet(Weather.moon(c, date), c.zone);
            double age = Weather.moonAge(start.toInstant());
            moon.put("Phase", Weather.moonPhase(age));
            moon.put("Age", (int) Math.floor(age));
            m.put("Moon", moon);
            m.put("Temperature", minMax(min, max, metric));
            m.put("RealFeelTemperature", minMax(rfMin, rfMax, metric));
            m.put("RealFeelTemperatureShade", minMax(rfsMin, rfsMax, metric));
            m.put("HoursOfSun", round(sun, 1));
            Map<String, Object> degreeDays = new LinkedHashMap<>();
            degreeDays.put("Heating", temp(Math.max(0, 18 - mean), metric));
            degreeDays.put("Cooling", temp(Math.max(0, mean - 18), metric));
            m.put("DegreeDaySummary", degreeDays);
            Sample noon = hours[13];
            int month = date.getMonthValue();
            double season = c.lat >= 0 ? month : (month + 5) % 12 + 1;
            List<Object> air = new ArrayList<>();
            air.add(pollen("AirQuality", 25 + 90 * (1 - Math.min(noon.wind, 30) / 30) * noon.humidity / 100,
                    new String[]{"Good", "Moderate", "Unhealthy (Sensitive)", "Unhealthy"}, new double[]{50, 100, 150}, "Ozone"));
            air.add(pollen("Grass", Math.max(0, 40 - 12 * Math.abs(season - 6)) * (1 - noon.precipProb / 100.0), levels, new double[]{4, 20, 200}, null));
            air.add(pollen("Mold", Math.max(0, noon.temp) * noon.humidity, levels, new double[]{6500, 12000, 30000}, null));
            air.add(pollen("Ragweed", Math.max(0, 40 - 15 * Math.abs(season - 8.5)), levels, new double[]{9, 49, 499}, null));
            air.add(pollen("Tree", Math.max(0, 60 - 20 * Math.abs(season - 4)), levels, new double[]{14, 89, 1499}, null));
            air.add(pollen("UVIndex", uv, new String[]{"Low", "Moderate", "High", "Very High", "Extreme"}, new double[]{2, 5, 7, 10}, null));
            m.put("AirAndPollen", air);
            m.put("Day", half(hours, next, true, metric));
            m.put("Night", half(hours, next, false, metric));
            list.add(m);
            if (headline == null && d < 7 && noon.liquid() > 0) {
                headline = noon.phrase() + " " + (d == 0 ? "today" : date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
                headlineDate = start;
                category = noon.thunderProb >= 50 ? "thunderstorm" : noon.snow > 0 ? "snow" : noon.ice > 0 ? "ice" : "rain";
            }
            hours = next;
        }
        if (headline == null) {
            headline = hoursOf(c, today)[13].phrase() + " through the week";
        }
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("EffectiveDate", ISO.format(headlineDate));
        head.put("EffectiveEpochDate", headlineDate.toEpochSecond());
        head.put("Severity", category.isEmpty() ? 7 : 4);
        head.put("Text", headline);
        head.put("Category", category);
        head.put("EndDate", ISO.format(headlineDate.plusHours(12)));
        head.put("EndEpochDate", headlineDate.plusHours(12).toEpochSecond());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Headline", head);
        result.put("DailyForecasts", list);
        return result;
    }

    private static final Map<Integer, String> INDEX_NAMES = Map.of(1, "Running", 3, "Hiking", 4, "Bicycling",
            5, "Golf Weather", 6, "Tennis", 29, "Outdoor Activity");

    private static List<Object> indices(City c, int days, int[] ids) {
        List<Object> list = new ArrayList<>();
        LocalDate today = now().atZone(c.zone).toLocalDate();
        String[] categories = {"Poor", "Fair", "Good", "Very Good", "Excellent"};
        for (int d = 0; d < Math.max(1, days); d++) {
            ZonedDateTime time = today.plusDays(d).atTime(7, 0).atZone(c.zone);
            Sample s = Weather.at(c, today.plusDays(d).atTime(13, 0).atZone(c.zone).toInstant());
            for (int id : ids) {
                double ideal = id == 1 || id == 3 ? 15 : 21;
                double value = 10 - Math.abs(s.realFeel - ideal) * 0.3 - s.precipProb * 0.05
                        - Math.max(0, s.wind - 20) * 0.1 - Math.max(0, s.uv - 7) * 0.5;
                value = round(Math.max(0, Math.min(10, value)), 1);
                int level = (int) Math.min(4, Math.floor(value / 2));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Name", INDEX_NAMES.getOrDefault(id, "Outdoor Activity") + " Forecast");
                m.put("ID", id);
                m.put("Ascending", true);
                m.put("LocalDateTime", ISO.format(time));
                m.put("EpochDateTime", time.toEpochSecond());
                m.put("Value", value);
                m.put("Category", categories[level]);
                m.put("CategoryValue", level + 1);
                m.put("Text", categories[level] + " conditions: " + s.phrase().toLowerCase(Locale.US)
                        + ", feels like " + Math.round(s.realFeel) + "°C");
                list.add(m);
            }
        }
        return list;
    }

    private static List<Object> alerts(City c) {
        Instant first = now().truncatedTo(ChronoUnit.HOURS);
        Sample[] next = new Sample[24];
        for (int h = 0; h < 24; h++) {
            next[h] = Weather.at(c, first.plus(Duration.ofHours(h)));
        }
        String[] names = {"Excessive Heat Warning", "Heat Advisory", "Extreme Cold Warning", "Wind Advisory",
                "Severe Thunderstorm Watch", "Winter Storm Warning", "Freezing Rain Advisory", "Dense Fog Advisory"};
        String[] categories = {"HEAT", "HEAT", "COLD", "WIND", "THUNDERSTORM", "SNOW", "ICE", "FOG"};
        List<Object> list = new ArrayList<>();
        for (int a = 0; a < names.length; a++) {
            int start = -1;
            int end = -1;
            double snow = 0;
            for (int h = 0; h < 24; h++) {
                Sample s = next[h];
                snow += s.snow;
                boolean on = a == 0 ? s.temp >= 40 : a == 1 ? s.temp >= 35 && s.temp < 40 : a == 2 ? s.realFeel <= -25
                        : a == 3 ? s.gust >= 65 : a == 4 ? s.thunderProb >= 60 : a == 5 ? snow >= 10 && s.snow > 0
                        : a == 6 ? s.ice > 0 && s.temp < 0 : s.visibility <= 0.5;
                if (on) {
                    start = start < 0 ? h : start;
                    end = h + 1;
                }
            }
            if (start < 0) {
                continue;
            }
            ZonedDateTime from = next[start].time;
            ZonedDateTime to = from.plusHours(end - start);
            String summary = names[a] + " in effect until " + to.format(DateTimeFormatter.ofPattern("EEE h:mm a", Locale.US));
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("Name", c.adminName);
            area.put("StartTime", ISO.format(from));
            area.put("EpochStartTime", from.toEpochSecond());
            area.put("EndTime", ISO.format(to));
            area.put("EpochEndTime", to.toEpochSecond());
            area.put("Text", summary + " for " + c.name + ", " + c.adminName + ". Expected: "
                    + next[start].phrase().toLowerCase(Locale.US) + ", " + Math.round(next[start].temp) + "°C, gusts to "
                    + Math.round(next[start].gust) + " km/h.");
            area.put("LanguageCode", "en");
            area.put("Summary", summary);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CountryCode", c.countryId);
            m.put("AlertID", Math.floorMod((c.key + names[a] + from.toLocalDate()).hashCode(), 100000000));
            m.put("Description", Map.of("Localized", names[a], "English", names[a]));
            m.put("Category", categories[a]);
            m.put("Priority", a + 1);
            m.put("Source", "Weather replacement server");
            m.put("Area", Arrays.asList(area));
            list.add(m);
        }
        return list;
    }
}
