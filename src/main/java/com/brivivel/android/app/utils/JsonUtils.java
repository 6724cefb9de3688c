/*
 * Sets up Jackson for the app's models. buildObjectMapper makes a mapper that binds public fields
 * only, ignores unknown properties, and reads and writes ThreeTen LocalDate and LocalDateTime as
 * ISO text. The two nested deserializers are not registered by that mapper: FullDateDeserializer
 * accepts epoch milliseconds or several UTC text forms, and ProfileSessionsDeserializer accepts
 * sessions either as a list or as an object keyed by token.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.ProfileSession;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The JSON setup every model class is read and written with: server objects and the app's own
 * caches.
 */
public class JsonUtils {

    /**
     * A mapper that reads and writes the public fields (getters are the app's own helpers, not
     * data), skips properties it does not know, and takes ThreeTen dates as ISO texts.
     */
    public static ObjectMapper buildObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // Auto-detection is turned off for every accessor kind first and then re-enabled for
        // public fields alone, so getters and setters are never picked up as properties.
        mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.PUBLIC_ONLY);
        // A JSON property with no matching field is skipped instead of failing the whole read.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        SimpleModule threeTen = new SimpleModule("ThreeTenBp");
        // ToStringSerializer writes toString(), which for a LocalDate is ISO text such as
        // 2017-05-03, the same form parse reads back.
        threeTen.addSerializer(LocalDate.class, ToStringSerializer.instance);
        threeTen.addDeserializer(LocalDate.class, new JsonDeserializer<LocalDate>() {
            @Override
            public LocalDate deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                String text = p.getValueAsString();
                // A null or empty string gives null instead of a parse error; any other malformed
                // text makes parse throw.
                return text == null || text.isEmpty() ? null : LocalDate.parse(text);
            }
        });
        threeTen.addSerializer(LocalDateTime.class, ToStringSerializer.instance);
        threeTen.addDeserializer(LocalDateTime.class, new JsonDeserializer<LocalDateTime>() {
            @Override
            public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                String text = p.getValueAsString();
                return text == null || text.isEmpty() ? null : LocalDateTime.parse(text);
            }
        });
        mapper.registerModule(threeTen);
        return mapper;
    }

    /**
     * A full UTC date and time such as "2017-05-03T09:30:00.000Z" (milliseconds and zone letter
     * optional), or epoch milliseconds.
     */
    public static class FullDateDeserializer extends JsonDeserializer<Date> {
        /**
         * The longer patterns must come first, because parse(String) stops once a pattern matches
         * the start of the text. For example, "2017-05-03T09:30:00.123Z" would match the last
         * pattern and silently lose the 123 ms.
         */
        private static final String[] FORMATS = {
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss"
        };

        @Override
        public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // A JSON integer is taken as epoch milliseconds; for example, 0 becomes
            // 1970-01-01T00:00Z.
            if (p.getCurrentToken() == JsonToken.VALUE_NUMBER_INT) {
                return new Date(p.getLongValue());
            }
            String text = p.getValueAsString();
            if (text == null || text.isEmpty()) {
                return null;
            }
            for (String format : FORMATS) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
                // Every pattern is read as UTC, including those without the Z letter.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    return dateFormat.parse(text);
                } catch (ParseException ignored) {
                    // try the next format
                }
            }
            // When no pattern matches, handleWeirdStringValue reports the text through Jackson's
            // problem handling, which usually throws a mapping exception unless a handler returns
            // a replacement value.
            return (Date) ctxt.handleWeirdStringValue(Date.class, text, "not a full date");
        }
    }

    /**
     * The profile's sessions, sent either as a list or as an object keyed by the session token;
     * in the latter a session without its own token takes the key.
     */
    public static class ProfileSessionsDeserializer extends JsonDeserializer<List<ProfileSession>> {
        @Override
        public List<ProfileSession> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            ObjectCodec codec = p.getCodec();
            // The whole value is read as a tree so its shape can be checked before it is bound.
            JsonNode node = codec.readTree(p);
            List<ProfileSession> sessions = new ArrayList<>();
            if (node == null || node.isNull()) {
                return sessions;
            }
            if (node.isArray()) {
                for (JsonNode item : node) {
                    sessions.add(codec.treeToValue(item, ProfileSession.class));
                }
            } else if (node.isObject()) {
                for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
                    Map.Entry<String, JsonNode> entry = it.next();
                    ProfileSession session = codec.treeToValue(entry.getValue(), ProfileSession.class);
                    // In the object form, the key fills token only when the session has none. For
                    // example, {"abc": {}} gives one session with token abc, while a token inside
                    // the value takes precedence.
                    if (session.token == null) {
                        session.token = entry.getKey();
                    }
                    sessions.add(session);
                }
            }
            // Any other node kind, such as a string or a number, yields an empty list.
            return sessions;
        }
    }
}
