/*
 * Declares one factory method that builds a Layer from a LayerConfig.
 */
package com.sytedor.phonecontactscall;

public interface LayerFactory{
    Layer createLayer(LayerConfig layerConfig);
}
