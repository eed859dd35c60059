/*
 * Carries a list of DataBean entries in the BaseEntity response, each holding a push address and
 * port as Strings, and prints the whole structure through nested toString methods.
 */
package com.quarinex.ftreasure.mvp.model.entity;

import com.quarinex.ftreasure.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器地址信息
 */

public class ServiceEntity extends BaseEntity<List<ServiceEntity.DataBean>> implements Serializable {

    public static class DataBean{

        private String pushipaddress;
        /**
         * The port is kept as text, so a caller needing a number must parse it; Integer.parseInt
         * throws on a null or non-numeric value.
         */
        private String pushport;

        public String getPushipaddress() {
            return pushipaddress;
        }

        public void setPushipaddress(String pushipaddress) {
            this.pushipaddress = pushipaddress;
        }

        public String getPushport() {
            return pushport;
        }

        public void setPushport(String pushport) {
            this.pushport = pushport;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "pushipaddress='" + pushipaddress + '\'' +
                    ", pushport='" + pushport + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // data prints through the list's toString, which for standard JDK lists shows each
        // DataBean's own toString in order.
        return "ServiceEntity{" +
                "result=" + result +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
