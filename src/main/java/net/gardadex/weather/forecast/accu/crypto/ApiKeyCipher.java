package net.gardadex.weather.forecast.accu.crypto;

/**
 * Stands in for the key cipher: the value is handed back as stored.
 */
public final class ApiKeyCipher {

    private ApiKeyCipher() {
    }

    public static String decipher(String value) {
        return value;
    }
}
