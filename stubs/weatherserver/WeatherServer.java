// Weather replacement server: stands in for the AccuWeather REST service, ip-api.com, ip.chinaz.com, api.mylnikov.org and the radar map page on 127.0.0.1, with places from cities.csv and weather computed by Weather.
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

/**
 * Serves weather and place lookups over HTTP on the loopback interface: start binds the server
 * once and loads the rows of cities.csv, skipping its header, into City records. handle passes
 * each request's path, decoded query and client address to route, which picks a builder. Builders
 * assemble JSON objects in insertion order with obj and get weather from Weather.at for times
 * counted from now(), which the weatherserver.now property can pin. A String result is sent as
 * HTML and any other object as JSON, while null gives 404. IllegalArgumentException, including
 * NumberFormatException from bad numbers, gives 400 and other runtime errors give 500. A place is
 * chosen by key, by the nearest great-circle distance, or by hashing an address.
 */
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
                // The dispatcher thread takes the daemon flag of the thread that starts it, so the
                // server never keeps a JVM alive.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("Weather server did not start", e);
            }
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    private static List<City> readCities() throws IOException {
        List<City> result = new ArrayList<>();
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("user.dir"), "stubs", "weatherserver", "cities.csv"),
                StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            String[] f = line.split(",", -1);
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

    /** A JSON object from name/value pairs, in order. */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> error(String code, String message) {
        return obj("Code", code, "Message", message);
    }

    /**
     * The AccuWeather service requires an apikey and serves forecasts only for fixed spans, such
     * as 1, 12, 24, 72, 120 and 240 hours. This route ignores apikey and details, and always
     * includes the detailed fields. It accepts any hour or day count, capping hours at 240 and
     * days at 45. It answers every index group with the same six indices and uses language only to
     * choose a location's LocalizedName.
     */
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
        } else if (path.equals("/") && q.containsKey("overlay")) {
            // the radar map page (radar.map.base): names the layer and the coordinates
            return "<html><body><h1>" + q.get("overlay") + "</h1><p>" + q.get("lat") + ", " + q.get("lon") + "</p></body></html>";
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

    private static Map<String, Object> named(String id, String name) {
        return obj("ID", id, "LocalizedName", name, "EnglishName", name);
    }

    private static Map<String, Object> location(City c, String language) {
        Instant now = now();
        boolean dst = c.zone.getRules().isDaylightSavings(now);
        ZoneOffsetTransition next = c.zone.getRules().nextTransition(now);
        double offset = c.zone.getRules().getOffset(now).getTotalSeconds() / 3600.0;
        Map<String, Object> admin = named(c.adminId, c.adminName);
        admin.put("CountryID", c.countryId);
        return obj("Version", 1, "Key", c.key, "Type", "City", "Rank", 10 + cities.indexOf(c),
                "LocalizedName", language.toLowerCase(Locale.ROOT).startsWith(c.lang) ? c.localName : c.name,
                "EnglishName", c.name, "PrimaryPostalCode", "",
                "Region", named(c.regionId, c.regionName), "Country", named(c.countryId, c.countryName),
                "AdministrativeArea", admin,
                "TimeZone", obj("Code", TimeZone.getTimeZone(c.zone).getDisplayName(dst, TimeZone.SHORT, Locale.US),
                        "Name", c.zone.getId(), "GmtOffset", offset, "IsDaylightSaving", dst,
                        "NextOffsetChange", next == null ? null : next.getInstant().toString()),
                "GeoPosition", obj("Latitude", c.lat, "Longitude", c.lon,
                        "Elevation", both(c.elevation, 1, "m", 5, c.elevation / 0.3048, 0, "ft", 0)),
                "IsAlias", false, "Details", obj("Key", c.key, "StationGmtOffset", offset));
    }

    private static Map<String, Object> ipApi(String client) {
        City c = byAddress(client);
        return obj("status", "success", "country", c.countryName, "countryCode", c.countryId, "region", c.adminId,
                "regionName", c.adminName, "city", c.name, "lat", c.lat, "lon", c.lon, "timezone", c.zone.getId(),
                "query", client);
    }

    private static Map<String, Object> wifi(String bssid) {
        if (bssid.length() < 10) {
            return obj("result", 404, "data", null);
        }
        City c = byAddress(bssid.toLowerCase(Locale.ROOT));
        return obj("result", 200, "data", obj("latitude", c.lat, "longitude", c.lon, "altitude", c.elevation,
                "timestamp", now().toEpochMilli()));
    }

    // ---- units ----

    private static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    private static Map<String, Object> value(double v, int decimals, String unit, int type) {
        return obj("Value", round(v, decimals), "Unit", unit, "UnitType", type);
    }

    private static Map<String, Object> both(double metric, int md, String mu, int mt, double imperial, int id, String iu, int it) {
        return obj("Metric", value(metric, md, mu, mt), "Imperial", value(imperial, id, iu, it));
    }

    private static Map<String, Object> temp(double c) {
        return both(c, 1, "C", 17, c * 9 / 5 + 32, 0, "F", 18);
    }

    private static Map<String, Object> temp(double c, boolean metric) {
        return metric ? value(c, 1, "C", 17) : value(c * 9 / 5 + 32, 0, "F", 18);
    }

    private static Map<String, Object> degreeDays(double c, boolean metric) {
        return metric ? value(c, 0, "C", 17) : value(c * 9 / 5, 0, "F", 18);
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

    private static Map<String, Object> wind(Sample s, Map<String, Object> speed) {
        return obj("Speed", speed, "Direction",
                obj("Degrees", (int) Math.round(s.windDir) % 360, "Localized", s.direction(), "English", s.direction()));
    }

    private static String uvText(int uv) {
        return uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very High" : "Extreme";
    }

    // ---- weather ----

    private static Map<String, Object> current(City c) {
        Instant now = now().truncatedTo(ChronoUnit.MINUTES);
        Sample s = Weather.at(c, now);
        double change = s.pressure - Weather.at(c, now.minus(Duration.ofHours(3))).pressure;
        String tendency = change > 0.5 ? "Rising" : change < -0.5 ? "Falling" : "Steady";
        Map<String, Object> precipitation = new LinkedHashMap<>();
        Map<String, Object> ranges = new LinkedHashMap<>();
        String[] names = {"PastHour", "Past3Hours", "Past6Hours", "Past9Hours", "Past12Hours", "Past18Hours", "Past24Hours"};
        int[] ends = {1, 3, 6, 9, 12, 18, 24};
        double sum = 0, min = s.temp, max = s.temp, yesterday = s.temp;
        for (int h = 0, n = 0; h < 24; h++) {
            Sample past = Weather.at(c, now.minus(Duration.ofHours(h + 1)));
            sum += past.liquid();
            min = Math.min(min, past.temp);
            max = Math.max(max, past.temp);
            yesterday = past.temp;
            if (h + 1 == ends[n]) {
                precipitation.put(names[n++], both(sum, 1, "mm", 3, sum / 25.4, 2, "in", 1));
                if (h + 1 == 6 || h + 1 == 12 || h + 1 == 24) {
                    ranges.put("Past" + (h + 1) + "HourRange", obj("Minimum", temp(min), "Maximum", temp(max)));
                }
            }
        }
        precipitation.put("Precipitation", precipitation.get("PastHour"));
        return obj("LocalObservationDateTime", ISO.format(s.time), "EpochTime", now.getEpochSecond(),
                "WeatherText", s.phrase(), "WeatherIcon", s.icon, "HasPrecipitation", s.liquid() > 0, "IsDayTime", s.day,
                "Temperature", temp(s.temp), "RealFeelTemperature", temp(s.realFeel),
                "RealFeelTemperatureShade", temp(s.realFeelShade), "RelativeHumidity", s.humidity, "DewPoint", temp(s.dewPoint),
                "Wind", wind(s, both(s.wind, 1, "km/h", 7, s.wind / 1.609344, 1, "mi/h", 9)),
                "WindGust", obj("Speed", both(s.gust, 1, "km/h", 7, s.gust / 1.609344, 1, "mi/h", 9)),
                "UVIndex", s.uv, "UVIndexText", uvText(s.uv),
                "Visibility", both(s.visibility, 1, "km", 6, s.visibility / 1.609344, 0, "mi", 2), "CloudCover", s.cloud,
                "Ceiling", both(s.ceiling, 0, "m", 5, s.ceiling / 0.3048, 0, "ft", 0),
                "Pressure", both(s.pressure, 1, "mb", 14, s.pressure * 0.02953, 2, "inHg", 12),
                "PressureTendency", obj("LocalizedText", tendency, "Code", tendency.substring(0, 1)),
                "Past24HourTemperatureDeparture", both(s.temp - yesterday, 1, "C", 17, (s.temp - yesterday) * 9 / 5, 0, "F", 18),
                "WindChillTemperature", temp(Math.min(s.temp, s.realFeelShade)), "WetBulbTemperature", temp(s.wetBulb),
                "Precip1hr", both(s.liquid(), 1, "mm", 3, s.liquid() / 25.4, 2, "in", 1),
                "PrecipitationSummary", precipitation, "TemperatureSummary", ranges);
    }

    private static List<Object> hourly(City c, int hours, boolean metric) {
        List<Object> list = new ArrayList<>();
        Instant first = now().truncatedTo(ChronoUnit.HOURS).plus(Duration.ofHours(1));
        for (int i = 0; i < hours; i++) {
            Sample s = Weather.at(c, first.plus(Duration.ofHours(i)));
            list.add(obj("DateTime", ISO.format(s.time), "EpochDateTime", s.time.toEpochSecond(), "WeatherIcon", s.icon,
                    "IconPhrase", s.phrase(), "HasPrecipitation", s.liquid() > 0, "IsDaylight", s.day,
                    "Temperature", temp(s.temp, metric), "RealFeelTemperature", temp(s.realFeel, metric),
                    "WetBulbTemperature", temp(s.wetBulb, metric), "DewPoint", temp(s.dewPoint, metric),
                    "Wind", wind(s, speed(s.wind, metric)), "WindGust", obj("Speed", speed(s.gust, metric)),
                    "RelativeHumidity", s.humidity, "Visibility", distance(s.visibility, metric),
                    "Ceiling", height(s.ceiling, metric), "UVIndex", s.uv, "UVIndexText", uvText(s.uv),
                    "PrecipitationProbability", s.precipProb, "RainProbability", s.rainProb,
                    "SnowProbability", s.snowProb, "IceProbability", s.iceProb,
                    "TotalLiquid", amount(s.liquid(), metric, false), "Rain", amount(s.rain, metric, false),
                    "Snow", amount(s.snow, metric, true), "Ice", amount(s.ice, metric, false), "CloudCover", s.cloud));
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
        return obj("Rise", times == null ? null : ISO.format(times[0].atZone(zone)),
                "EpochRise", times == null ? null : times[0].getEpochSecond(),
                "Set", times == null ? null : ISO.format(times[1].atZone(zone)),
                "EpochSet", times == null ? null : times[1].getEpochSecond());
    }

    private static Map<String, Object> minMax(double min, double max, boolean metric) {
        return obj("Minimum", temp(min, metric), "Maximum", temp(max, metric));
    }

    /** Day (7 to 19 h) or night (19 to 7 h) half of a date, represented by its 13 h or 1 h sample. */
    private static Map<String, Object> half(Sample[] hours, Sample[] next, boolean day, boolean metric) {
        Sample rep = day ? hours[13] : next[1];
        int precip = 0, thunder = 0, rainP = 0, snowP = 0, iceP = 0, cloud = 0, wet = 0, rainH = 0, snowH = 0, iceH = 0;
        double rain = 0, snow = 0, ice = 0;
        for (int h = 7; h < 19; h++) {
            Sample s = day ? hours[h] : h < 12 ? hours[h + 12] : next[h - 12];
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
        String longPhrase = rep.phrase() + (rep.wind >= 30 ? "; breezy" : "")
                + (wet > 0 && rep.liquid() == 0 ? "; precipitation at times" : "");
        return obj("Icon", rep.icon, "IconPhrase", rep.phrase(), "HasPrecipitation", wet > 0,
                "ShortPhrase", rep.phrase(), "LongPhrase", longPhrase, "PrecipitationProbability", precip,
                "ThunderstormProbability", thunder, "RainProbability", rainP, "SnowProbability", snowP, "IceProbability", iceP,
                "Wind", wind(rep, speed(rep.wind, metric)), "WindGust", wind(rep, speed(rep.gust, metric)),
                "TotalLiquid", amount(rain + ice + snow / 10, metric, false), "Rain", amount(rain, metric, false),
                "Snow", amount(snow, metric, true), "Ice", amount(ice, metric, false),
                "HoursOfPrecipitation", wet, "HoursOfRain", rainH, "HoursOfSnow", snowH, "HoursOfIce", iceH,
                "CloudCover", cloud / 12);
    }

    private static Map<String, Object> level(String name, double value, String[] categories, double... limits) {
        int i = 0;
        while (i < limits.length && value > limits[i]) {
            i++;
        }
        return obj("Name", name, "Value", (int) Math.round(value), "Category", categories[i], "CategoryValue", i + 1);
    }

    private static Map<String, Object> daily(City c, int days, boolean metric) {
        LocalDate today = now().atZone(c.zone).toLocalDate();
        List<Object> list = new ArrayList<>();
        String headline = null;
        ZonedDateTime headlineDate = today.atTime(7, 0).atZone(c.zone);
        String category = "";
        Sample[] hours = hoursOf(c, today);
        String[] pollen = {"Low", "Moderate", "High", "Very High"};
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            Sample[] next = hoursOf(c, date.plusDays(1));
            double min = 99, max = -99, rfMin = 99, rfMax = -99, rfsMin = 99, rfsMax = -99, mean = 0, sun = 0;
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
            ZonedDateTime start = date.atTime(7, 0).atZone(c.zone);
            Map<String, Object> moon = riseSet(Weather.moon(c, date), c.zone);
            double age = Weather.moonAge(start.toInstant());
            moon.put("Phase", Weather.moonPhase(age));
            moon.put("Age", (int) Math.floor(age));
            Sample noon = hours[13];
            int month = date.getMonthValue();
            double season = c.lat >= 0 ? month : (month + 5) % 12 + 1;
            Map<String, Object> air = level("AirQuality", 25 + 90 * (1 - Math.min(noon.wind, 30) / 30) * noon.humidity / 100,
                    new String[]{"Good", "Moderate", "Unhealthy (Sensitive)", "Unhealthy"}, 50, 100, 150);
            air.put("Type", "Ozone");
            list.add(obj("Date", ISO.format(start), "EpochDate", start.toEpochSecond(),
                    "Sun", riseSet(Weather.sun(c, date), c.zone), "Moon", moon,
                    "Temperature", minMax(min, max, metric), "RealFeelTemperature", minMax(rfMin, rfMax, metric),
                    "RealFeelTemperatureShade", minMax(rfsMin, rfsMax, metric), "HoursOfSun", round(sun, 1),
                    "DegreeDaySummary", obj("Heating", degreeDays(Math.max(0, 18 - mean), metric),
                            "Cooling", degreeDays(Math.max(0, mean - 18), metric)),
                    "AirAndPollen", Arrays.asList(air,
                            level("Grass", Math.max(0, 40 - 12 * Math.abs(season - 6)) * (1 - noon.precipProb / 100.0), pollen, 4, 20, 200),
                            level("Mold", Math.max(0, noon.temp) * noon.humidity, pollen, 6500, 12000, 30000),
                            level("Ragweed", Math.max(0, 40 - 15 * Math.abs(season - 8.5)), pollen, 9, 49, 499),
                            level("Tree", Math.max(0, 60 - 20 * Math.abs(season - 4)), pollen, 14, 89, 1499),
                            level("UVIndex", uv, new String[]{"Low", "Moderate", "High", "Very High", "Extreme"}, 2, 5, 7, 10)),
                    "Day", half(hours, next, true, metric), "Night", half(hours, next, false, metric)));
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
        return obj("Headline", obj("EffectiveDate", ISO.format(headlineDate), "EffectiveEpochDate", headlineDate.toEpochSecond(),
                "Severity", category.isEmpty() ? 7 : 4, "Text", headline, "Category", category,
                "EndDate", ISO.format(headlineDate.plusHours(12)), "EndEpochDate", headlineDate.plusHours(12).toEpochSecond()),
                "DailyForecasts", list);
    }

    private static final Map<Integer, String> INDEX_NAMES = Map.of(1, "Running", 3, "Hiking", 4, "Bicycling",
            5, "Golf Weather", 6, "Tennis", 29, "Outdoor Activity");

    /** Outdoor indices 0 to 10 per day: best near an ideal feel, lowered by precipitation, strong wind and high UV. */
    private static List<Object> indices(City c, int days, int[] ids) {
        List<Object> list = new ArrayList<>();
        LocalDate today = now().atZone(c.zone).toLocalDate();
        String[] categories = {"Poor", "Fair", "Good", "Very Good", "Excellent"};
        for (int d = 0; d < Math.max(1, days); d++) {
            ZonedDateTime time = today.plusDays(d).atTime(7, 0).atZone(c.zone);
            Sample s = Weather.at(c, time.plusHours(6).toInstant());
            for (int id : ids) {
                double ideal = id == 1 || id == 3 ? 15 : 21;
                double value = round(Math.max(0, Math.min(10, 10 - Math.abs(s.realFeel - ideal) * 0.3 - s.precipProb * 0.05
                        - Math.max(0, s.wind - 20) * 0.1 - Math.max(0, s.uv - 7) * 0.5)), 1);
                int level = (int) Math.min(4, Math.floor(value / 2));
                list.add(obj("Name", INDEX_NAMES.getOrDefault(id, "Outdoor Activity") + " Forecast", "ID", id,
                        "Ascending", true, "LocalDateTime", ISO.format(time), "EpochDateTime", time.toEpochSecond(),
                        "Value", value, "Category", categories[level], "CategoryValue", level + 1,
                        "Text", categories[level] + " conditions: " + s.phrase().toLowerCase(Locale.US)
                                + ", feels like " + Math.round(s.realFeel) + "°C"));
            }
        }
        return list;
    }

    /** Alerts for the next 24 hours, one per threshold crossed, from its first to its last hour. */
    private static List<Object> alerts(City c) {
        Instant first = now().truncatedTo(ChronoUnit.HOURS);
        String[] names = {"Excessive Heat Warning", "Heat Advisory", "Extreme Cold Warning", "Wind Advisory",
                "Severe Thunderstorm Watch", "Winter Storm Warning", "Freezing Rain Advisory", "Dense Fog Advisory"};
        String[] categories = {"HEAT", "HEAT", "COLD", "WIND", "THUNDERSTORM", "SNOW", "ICE", "FOG"};
        Sample[] next = new Sample[24];
        for (int h = 0; h < 24; h++) {
            next[h] = Weather.at(c, first.plus(Duration.ofHours(h)));
        }
        List<Object> list = new ArrayList<>();
        for (int a = 0; a < names.length; a++) {
            int start = -1, end = -1;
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
            Sample s = next[start];
            ZonedDateTime to = s.time.plusHours(end - start);
            String summary = names[a] + " in effect until " + to.format(DateTimeFormatter.ofPattern("EEE h:mm a", Locale.US));
            String text = summary + " for " + c.name + ", " + c.adminName + ". Expected: " + s.phrase().toLowerCase(Locale.US)
                    + ", " + Math.round(s.temp) + "°C, gusts to " + Math.round(s.gust) + " km/h.";
            list.add(obj("CountryCode", c.countryId,
                    "AlertID", Math.floorMod((c.key + names[a] + s.time.toLocalDate()).hashCode(), 100000000),
                    "Description", obj("Localized", names[a], "English", names[a]), "Category", categories[a],
                    "Priority", a + 1, "Source", "Weather replacement server",
                    "Area", Arrays.asList(obj("Name", c.adminName, "StartTime", ISO.format(s.time),
                            "EpochStartTime", s.time.toEpochSecond(), "EndTime", ISO.format(to),
                            "EpochEndTime", to.toEpochSecond(), "Text", text, "LanguageCode", "en", "Summary", summary))));
        }
        return list;
    }
}
