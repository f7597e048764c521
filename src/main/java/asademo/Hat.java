package asademo;

import java.math.BigDecimal;

/**
 * A product that is a hat, stored beside the other products in jdba.Product.JProd.
 */
public class Hat extends Product {
	public String size;
	public Hat(
		String color, String description, String name, int quantity, String size, BigDecimal unitPrice
	) {
		super(color, description, name, quantity, size, unitPrice);
		this.size = size;
	}
}
