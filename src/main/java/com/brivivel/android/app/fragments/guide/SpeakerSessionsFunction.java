/*
 * Func1 that receives a PersonalSchedulesResponse and hands it, after the captured AppStageConfig
 * and Speaker, to BaseDetailsFragment._lambda$setupSessionsForSpeakers$16. It returns that
 * method's result.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.items.Speaker;

final class SpeakerSessionsFunction implements rx.functions.Func1 {
    private final AppStageConfig config;
    private final Speaker speaker;

    private SpeakerSessionsFunction(AppStageConfig config, Speaker speaker) {
        this.config = config;
        this.speaker = speaker;
    }

    /**
     * The config and speaker are fixed at creation and only the response varies, so one instance
     * can map every response emitted for one speaker.
     */
    public static rx.functions.Func1 of(AppStageConfig config, Speaker speaker) {
        return new SpeakerSessionsFunction(config, speaker);
    }

    @Override
    public Object call(Object o) {
        return BaseDetailsFragment._lambda$setupSessionsForSpeakers$16(config, speaker, (PersonalSchedulesResponse) o);
    }
}
