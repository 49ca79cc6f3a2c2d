package com.torvivio.rtywhdjjsaed.entity;

/**
 * Element type of the home tab's show-flag list.
 */
public class ShowFlag {
}
