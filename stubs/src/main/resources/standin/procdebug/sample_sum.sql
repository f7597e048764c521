create procedure sample_sum( in n integer )
begin
  declare i integer;
  declare total integer;

  set i = 1;
  set total = 0;
  while i <= n loop
    set total = total + i;
    set i = i + 1;
  end loop;
  if total > 10 then
    call sample_log_amount( 'big sum', total );
  else
    call sample_log_amount( 'small sum', total );
  end if;
  return total;
end
