/*
 * A plain value object for one payment option shown in a grid: an id, a title, discount text, an
 * int logo reference, a visibility flag and a charge. It has no Gson annotations. The constructor
 * sets every field, and only paymentCharges can change afterwards.
 */
package com.elrotra.model.entities;

public class PaymentGrid {
    private int Id;
    private String Title;
    /**
     * Discount is text rather than a number, so it is kept exactly as given.
     */
    private String Discount;
    private int Logo;
    private int paymentCharges;

    public int getPaymentCharges() {
        return paymentCharges;
    }

    public void setPaymentCharges(int paymentCharges) {
        this.paymentCharges = paymentCharges;
    }

    private boolean isVisible;


    /**
     * isVisible is the fifth argument and paymentCharges the sixth, after id, title, discount and
     * logo.
     */
    public PaymentGrid(int id,String title, String discount, int logo,boolean isVisible,int paymentCharges) {
        Id = id;
        Title = title;
        Discount = discount;
        Logo = logo;
        this.paymentCharges=paymentCharges;
        this.isVisible=isVisible;
    }


    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getDiscount() {
        return Discount;
    }

    public int getLogo() {
        return Logo;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
