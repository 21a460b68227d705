// Part of the weather replacement server (stands in for the AccuWeather service): computes the weather of a place at an instant from its coordinates and local date and hour.
package weatherserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Makes up repeatable weather from sine waves of time, latitude and longitude, with the sun's
 * position from a low-precision solar formula, rather than reporting observed conditions and
 * forecasts as the AccuWeather service does; the icon numbers and their phrases in PHRASES follow
 * AccuWeather's icon list.
 */
final class Weather {

    static final String[] PHRASES = {"", "Sunny", "Mostly sunny", "Partly sunny", "Intermittent clouds",
            "Hazy sunshine", "Mostly cloudy", "Cloudy", "Dreary", "", "", "Fog", "Showers",
            "Mostly cloudy w/ showers", "Partly sunny w/ showers", "Thunderstorms",
            "Mostly cloudy w/ t-storms", "Partly sunny w/ t-storms", "Rain", "Flurries",
            "Mostly cloudy w/ flurries", "Partly sunny w/ flurries", "Snow", "Mostly cloudy w/ snow",
            "Ice", "Sleet", "Freezing rain", "", "", "Rain and snow", "Hot", "Cold", "Windy", "Clear",
            "Mostly clear", "Partly cloudy", "Intermittent clouds", "Hazy moonlight", "Mostly cloudy",
            "Partly cloudy w/ showers", "Mostly cloudy w/ showers", "Partly cloudy w/ t-storms",
            "Mostly cloudy w/ t-storms", "Mostly cloudy w/ flurries", "Mostly cloudy w/ snow"};

    static final String[] DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW",
            "SW", "WSW", "W", "WNW", "NW", "NNW"};

    private static final double SYNODIC_MONTH = 29.530588853;
    private static final long NEW_MOON_EPOCH = 947182440L; // 2000-01-06T18:14Z

    /** One place in cities.csv. */
    static final class City {
        String key, name, localName, lang, adminId, adminName, countryId, countryName, regionId, regionName;
        double lat, lon, elevation;
        ZoneId zone;
    }

    /** The weather at one place and instant; lengths in km, speeds in km/h, amounts in mm (snow cm). */
    static final class Sample {
        ZonedDateTime time;
        boolean day;
        int icon, uv, humidity, cloud, precipProb, thunderProb, rainProb, snowProb, iceProb;
        double temp, realFeel, realFeelShade, dewPoint, wetBulb, wind, windDir, gust, pressure,
                visibility, ceiling, rain, snow, ice, sunElevation;

        String phrase() {
            return PHRASES[icon];
        }

        String direction() {
            return DIRECTIONS[(int) Math.round(windDir / 22.5) % 16];
        }

        double liquid() {
            return rain + ice + snow / 10;
        }
    }

    private Weather() {
    }

    private static double wave(double days, double period, double phase) {
        return Math.sin(2 * Math.PI * days / period + phase);
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    static Sample at(City c, Instant instant) {
        Sample s = new Sample();
        s.time = instant.atZone(c.zone);
        double t = instant.getEpochSecond() / 86400.0;
        double hour = s.time.getHour() + s.time.getMinute() / 60.0;
        double absLat = Math.abs(c.lat);
        double season = Math.cos(2 * Math.PI * (s.time.getDayOfYear() - 200) / 365.25) * Math.signum(c.lat);
        double systems = 0.6 * wave(t, 5.3, c.lon / 15) + 0.4 * wave(t, 8.9, c.lat / 9 + 1.3);

        double cloud = clamp(50 + 55 * systems + 10 * wave(t, 1.7, c.lon / 30), 0, 100);
        double diurnal = (6 - 3 * cloud / 100) * Math.cos(2 * Math.PI * (hour - 15) / 24);
        s.temp = 4 + 24 * Math.exp(-Math.pow(absLat / 42, 4)) - 0.0065 * c.elevation
                + Math.min(16, 0.28 * absLat) * season + 3 * wave(t, 6.7, c.lon / 20) + diurnal;
        s.sunElevation = sunElevation(c, instant);
        s.day = s.sunElevation > -0.833;
        s.cloud = (int) Math.round(cloud);
        s.precipProb = (int) Math.round(clamp((cloud - 55) * 2.2, 0, 100));
        double intensity = cloud >= 80 ? (cloud - 80) / 20 * 3 : 0;
        s.thunderProb = s.temp > 20 ? (int) Math.round(clamp(s.precipProb * (s.temp - 20) / 10, 0, s.precipProb)) : 0;
        if (s.temp <= -1) {
            s.snowProb = s.precipProb;
            s.snow = intensity * 1.2;
        } else if (s.temp <= 1) {
            s.iceProb = s.precipProb;
            s.ice = intensity;
        } else if (s.temp <= 3) {
            s.rainProb = s.precipProb;
            s.snowProb = s.precipProb / 2;
            s.rain = intensity / 2;
            s.snow = intensity / 2;
        } else {
            s.rainProb = s.precipProb;
            s.rain = intensity;
        }
        s.wind = 6 + 10 * (1 + wave(t, 3.1, c.lat / 7)) + 8 * Math.max(0, -systems) + absLat / 10;
        boolean fog = intensity == 0 && cloud >= 55 && hour >= 3 && hour < 9 && s.wind < 16;
        s.humidity = fog ? 98 : (int) Math.round(clamp(58 + 0.4 * (cloud - 50) - 2 * diurnal + (intensity > 0 ? 12 : 0), 15, 100));
        s.windDir = (360 + 225 + 100 * wave(t, 4.3, c.lon / 11)) % 360;
        s.gust = s.wind * 1.45 + 4 + 10 * intensity;
        s.pressure = 1013 - 14 * systems - 0.5 * wave(t, 0.5, c.lon / 15);
        s.visibility = fog ? 0.4
                : intensity > 0 ? Math.max(0.8, 16.1 - intensity * (s.snow > 0 ? 6 : 3))
                : s.humidity < 30 && s.wind < 10 ? 8 : 16.1;
        s.ceiling = cloud < 10 ? 12000 : 300 + (100 - cloud) * 110;
        s.uv = (int) Math.round(12.5 * Math.pow(Math.max(0, Math.sin(Math.toRadians(s.sunElevation))), 1.6) * (1 - 0.65 * cloud / 100));

        double gamma = Math.log(s.humidity / 100.0) + 17.62 * s.temp / (243.12 + s.temp);
        s.dewPoint = 243.12 * gamma / (17.62 - gamma);
        double rh = s.humidity;
        s.wetBulb = s.temp * Math.atan(0.151977 * Math.sqrt(rh + 8.313659)) + Math.atan(s.temp + rh)
                - Math.atan(rh - 1.676331) + 0.00391838 * Math.pow(rh, 1.5) * Math.atan(0.023101 * rh) - 4.686035;
        if (s.temp >= 26) {
            double vapour = rh / 100 * 6.105 * Math.exp(17.27 * s.temp / (237.7 + s.temp));
            s.realFeelShade = s.temp + 0.33 * vapour - 0.7 * s.wind / 3.6 - 4;
        } else if (s.temp <= 10 && s.wind > 4.8) {
            double v = Math.pow(s.wind, 0.16);
            s.realFeelShade = 13.12 + 0.6215 * s.temp - 11.37 * v + 0.3965 * s.temp * v;
        } else {
            s.realFeelShade = s.temp - 0.04 * s.wind;
        }
        s.realFeel = s.realFeelShade + (s.day ? 3 * Math.max(0, Math.sin(Math.toRadians(s.sunElevation))) * (1 - cloud / 100) : 0);
        s.icon = icon(s, intensity);
        return s;
    }

    private static int icon(Sample s, double intensity) {
        boolean d = s.day;
        boolean broken = s.cloud < 90;
        if (intensity > 0) {
            if (s.thunderProb >= 50) {
                return !broken && s.cloud >= 95 ? 15 : d ? (broken ? 17 : 16) : (broken ? 41 : 42);
            }
            if (s.ice > 0) {
                return s.temp < 0 ? 26 : 25;
            }
            if (s.snow > 0 && s.rain > 0) {
                return 29;
            }
            if (s.snow > 0) {
                return intensity < 1 ? (d ? (broken ? 21 : 20) : 43) : s.cloud >= 95 ? 22 : d ? 23 : 44;
            }
            return intensity >= 1.5 ? 18 : s.cloud >= 95 ? 12 : d ? (broken ? 14 : 13) : (broken ? 39 : 40);
        }
        if (s.visibility < 1) {
            return 11;
        }
        if (d && s.temp >= 35) {
            return 30;
        }
        if (s.temp <= -18) {
            return 31;
        }
        if (s.wind >= 50) {
            return 32;
        }
        if (s.visibility < 10) {
            return d ? 5 : 37;
        }
        int[] dayIcons = {1, 2, 3, 4, 6, 7, 8};
        int[] nightIcons = {33, 34, 35, 36, 38, 7, 8};
        int[] limits = {10, 25, 45, 60, 75, 90, 101};
        int i = 0;
        while (s.cloud >= limits[i]) {
            i++;
        }
        return d ? dayIcons[i] : nightIcons[i];
    }

    /** Sun elevation in degrees (low-precision solar position). */
    static double sunElevation(City c, Instant instant) {
        double d = instant.getEpochSecond() / 86400.0 - 10957.5;
        double[] sun = sunPosition(d);
        double gmst = 18.697374558 + 24.06570982441908 * d;
        double hourAngle = Math.toRadians(((gmst + c.lon / 15) * 15 - sun[0]) % 360);
        double lat = Math.toRadians(c.lat);
        return Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(sun[1])
                + Math.cos(lat) * Math.cos(sun[1]) * Math.cos(hourAngle)));
    }

    /** Right ascension (degrees), declination (radians) and equation of time (minutes). */
    private static double[] sunPosition(double d) {
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l)));
        double eot = ((q - ra) % 360 + 540) % 360 - 180;
        return new double[]{ra, Math.asin(Math.sin(e) * Math.sin(l)), eot * 4};
    }

    /** Sunrise and sunset of a local date, or null in polar day or night. */
    static Instant[] sun(City c, LocalDate date) {
        Instant noonUtc = date.atStartOfDay(ZoneId.of("UTC")).plusHours(12).toInstant();
        double[] sun = sunPosition(noonUtc.getEpochSecond() / 86400.0 - 10957.5);
        double lat = Math.toRadians(c.lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(lat) * Math.sin(sun[1]))
                / (Math.cos(lat) * Math.cos(sun[1]));
        if (Math.abs(cosH) > 1) {
            return null;
        }
        double noonMinutes = 720 - 4 * c.lon - sun[2];
        double half = Math.toDegrees(Math.acos(cosH)) * 4;
        Instant midnight = date.atStartOfDay(ZoneId.of("UTC")).toInstant();
        Instant rise = midnight.plusSeconds(Math.round((noonMinutes - half) * 60));
        Instant set = midnight.plusSeconds(Math.round((noonMinutes + half) * 60));
        return new Instant[]{rise, set};
    }

    /** Age of the moon in days at an instant. */
    static double moonAge(Instant instant) {
        double age = (instant.getEpochSecond() - NEW_MOON_EPOCH) / 86400.0 % SYNODIC_MONTH;
        return age < 0 ? age + SYNODIC_MONTH : age;
    }

    static String moonPhase(double age) {
        String[] names = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last", "WaningCrescent"};
        return names[(int) Math.floor((age / SYNODIC_MONTH * 8 + 0.5)) % 8];
    }

    /** Moonrise and moonset: the moon rises about 50 minutes later each day of its age after the sun. */
    static Instant[] moon(City c, LocalDate date) {
        Instant noon = date.atTime(12, 0).atZone(c.zone).toInstant();
        double age = moonAge(noon);
        Instant rise = date.atStartOfDay(c.zone).toInstant()
                .plusSeconds(Math.round((6 + age / SYNODIC_MONTH * 24.84) % 24 * 3600));
        return new Instant[]{rise, rise.plusSeconds(Math.round(12.42 * 3600))};
    }
}
