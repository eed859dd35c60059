/*
 * Holds the user-info reply, whose data is one UserInfoData with profile, identity, phone and
 * bank-card fields. All values are read through getters only.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;

/**
 * 用户信息. The session keeps the UserInfoData.
 */
public class UserInfoEntity extends BaseEntity<UserInfoEntity.UserInfoData> implements Serializable {

    public static class UserInfoData implements Serializable {

        private String nickname;
        private String headpicurl;
        private String customerName;
        /**
         * Certificate, phone and card numbers are strings, which keeps leading zeros and digits
         * too long for a number type.
         */
        private String certificateNum;
        private String city;
        private String phoneNum;
        private String bankName;
        private String cardNum;
        /**
         * 5 means the bank card still has to be bound.
         */
        private int signStatus;

        public String getNickname() {
            return nickname;
        }

        public String getHeadpicurl() {
            return headpicurl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCertificateNum() {
            return certificateNum;
        }

        public String getCity() {
            return city;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNum() {
            return cardNum;
        }

        /**
         * A reply without signStatus reads 0, the int default, so a check against 5 does not treat
         * it as needing a card binding.
         */
        public int getSignStatus() {
            return signStatus;
        }
    }
}
