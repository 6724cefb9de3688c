// Stand-in for KeenProject (io.keen:keen-client-api-java; not served here).
package io.keen.client.java;

/**
 * Holds a project id and its write and read keys as given.
 */
public class KeenProject {
    public final String projectId;
    public final String writeKey;
    public final String readKey;

    public KeenProject(String projectId, String writeKey, String readKey) {
        this.projectId = projectId;
        this.writeKey = writeKey;
        this.readKey = readKey;
    }
}
