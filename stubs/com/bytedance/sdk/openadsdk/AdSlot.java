// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the description of one ad request.
package com.bytedance.sdk.openadsdk;

/** One ad request: the code id (ad position) and the sizes and reward asked for. */
public final class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
