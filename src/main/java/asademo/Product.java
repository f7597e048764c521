package asademo;

import java.math.BigDecimal;

/**
 * A product, stored as a Java object in the column jdba.Product.JProd.
 */
public class Product implements java.io.Serializable {
	public String name;
	public Product(
		String color, String description, String name, int quantity, String size, BigDecimal unitPrice
	) {
		this.name = name;
	}
}
