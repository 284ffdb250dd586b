package model.entity;

/**
 * Control information handed down a parts tree while its 2D shapes are made.
 */
public class ModelCtrlInfo {
}
