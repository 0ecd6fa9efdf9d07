package com.garlero.gama.retrofit.object;

import lombok.Data;

/**
 * One product on the home screen (DummyData.getSampleProduct): its id, name and drawable.
 */
@Data
public class Product {
    int id;
    String name;
    int image;
}
