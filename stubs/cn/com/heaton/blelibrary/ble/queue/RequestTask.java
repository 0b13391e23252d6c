// Stand-in for the heaton BLE library (Android-BLE): a queued write.
package cn.com.heaton.blelibrary.ble.queue;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class RequestTask {
    private final BleDevice[] devices;
    private final byte[] data;
    private final long delay;

    private RequestTask(Builder b) {
        devices = b.devices;
        data = b.data;
        delay = b.delay;
    }

    public BleDevice[] getDevices() {
        return devices;
    }

    public byte[] getData() {
        return data;
    }

    public long getDelay() {
        return delay;
    }

    public static class Builder {
        private BleDevice[] devices = new BleDevice[0];
        private byte[] data;
        private long delay;

        public Builder devices(BleDevice... devices) {
            this.devices = devices;
            return this;
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder delay(long delay) {
            this.delay = delay;
            return this;
        }

        public RequestTask build() {
            return new RequestTask(this);
        }
    }
}
