/*
 * Holds the three UUIDs a GATT link needs: the service, the characteristic written to, and the one
 * that notifications arrive on. They are fixed at construction and returned exactly as given.
 */
package cn.ralsavo.ampere.bean;

import java.util.UUID;

/** GATT service, write and notify characteristic of a device. */
public class AmpereUUID {
    private final UUID serviceUUID;
    private final UUID writeUuid;
    private final UUID notifyUuid;

    public AmpereUUID(UUID serviceUUID, UUID writeUuid, UUID notifyUuid) {
        this.serviceUUID = serviceUUID;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
    }

    public UUID getServiceUUID() {
        return serviceUUID;
    }

    public UUID getWriteUuid() {
        return writeUuid;
    }

    public UUID getNotifyUuid() {
        return notifyUuid;
    }
}
