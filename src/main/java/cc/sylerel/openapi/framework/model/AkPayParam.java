/*
 * Carries one purchase from the game to ISDKProxy.pay and the statistics payment hooks: product
 * id, name, description and price.
 */
package cc.sylerel.openapi.framework.model;

/**
 * 游戏传入的支付参数
 */
public class AkPayParam {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Stays 0 when setPrice is never called.
     */
    private float price;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
