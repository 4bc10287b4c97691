/*
 * Holds the settings for one Code 128 barcode (text, requested pixel size, color and file path)
 * and turns them into a ZXing BitMatrix. An object made with the public constructor has no matrix
 * until buildCode is called. An object rebuilt from a Parcel calls buildCode itself, because only
 * the five settings are parceled and the matrix and image sizes are derived again. The setters
 * never rebuild anything, so buildCode must run again after the text or sizes change.
 */
package com.pes.barcodegenerator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class MyCode implements Parcelable {

    //Text that represent the bar code
    private String text;

    //Size of the barcode in pixel
    private int sizeX;
    private int sizeY;

    //Width and height of the generated matrix
    private int imageSizeX;
    private int imageSizeY;

    //Barcode color
    private int color;

    //Path of the image file
    private String filePath;

    //Matrix that contains the black and white dots of the bar code
    private BitMatrix matrix;

    //Constructor
    public MyCode(String myText, int mySizeX, int mySizeY, int myColor, String myFilePath){
        text = myText;
        sizeX=mySizeX;
        sizeY=mySizeY;
        color=myColor;
        filePath=myFilePath;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these values back in the same order (string, three ints,
        // string), so the two methods must be changed together.
        dest.writeString(text);
        dest.writeInt(sizeX);
        dest.writeInt(sizeY);
        dest.writeInt(color);
        dest.writeString(filePath);
    }

    private MyCode(Parcel in) {
        text = in.readString();
        sizeX = in.readInt();
        sizeY = in.readInt();
        color = in.readInt();
        filePath = in.readString();
        // The matrix and image sizes are not parceled, so they are regenerated here; text the
        // encoder rejects makes unparceling throw.
        buildCode();
    }

    public static final Creator<MyCode> CREATOR = new Creator<MyCode>() {
        @Override
        public MyCode createFromParcel(Parcel in) {
            return new MyCode(in);
        }

        @Override
        public MyCode[] newArray(int size) {
            return new MyCode[size];
        }
    };

    public void buildCode(){


        MultiFormatWriter writer = new MultiFormatWriter();

        try {
            // sizeX and sizeY are the requested dimensions, but the returned matrix can differ
            // from them, which is why the actual width and height are read back below.
            matrix = writer.encode(text, BarcodeFormat.CODE_128,sizeX,sizeY, null);
        } catch (WriterException e) {
            Log.e("ciao", e.toString());
            // The checked WriterException is rethrown unchecked, and the fields keep their
            // previous values.
            throw new IllegalArgumentException(e);
        }

        imageSizeX = matrix.getWidth();
        imageSizeY = matrix.getHeight();

    }




    //Return a string that contains all the class info
    @Override
    public String toString(){
        // The size shown is the product, so 300 by 100 prints 30000, and only the image width is
        // included.
        return "File Name: "+filePath+" Text: "+text+" size: "+ Integer.toString(sizeX*sizeY)+" color: "+Integer.toString(color)+"image size: "+imageSizeX;
    }

    //GETTERS AND SETTERS
    public String getText(){
        return text;
    }

    public int getSizeX(){
        return sizeX;
    }


    public int getSizeY(){
        return sizeY;
    }

    public int getImageSizeX(){
        return imageSizeX;
    }

    public int getImageSizeY(){
        return imageSizeY;
    }

    public int getColor(){
        return color;
    }

    public String getFilePath(){ return filePath; }

    public BitMatrix getMatrix(){
        return this.matrix;
    }


    public void setText(String text) {
        this.text = text;
    }


    public void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }


    public void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }

    /**
     * buildCode overwrites this value, so it only lasts until the next rebuild.
     */
    public void setImageSizeX(int imageSizeX) {
        this.imageSizeX = imageSizeX;
    }

    public void setImageSizeY(int imageSizeY) {
        this.imageSizeY = imageSizeY;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public void setMatrix(BitMatrix matrix) {
        this.matrix = matrix;
    }


}
